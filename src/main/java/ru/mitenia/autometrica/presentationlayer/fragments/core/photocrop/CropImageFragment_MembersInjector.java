/*
 * Fills a CropImageFragment's presenter field from a supplied presenter provider, reusing the base
 * fragment's injection routine so this class adds no injection logic of its own.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class CropImageFragment_MembersInjector implements MembersInjector<CropImageFragment> {
    private final Provider<CropImagePresenter> relationPresenterProvider;

    public CropImageFragment_MembersInjector(Provider<CropImagePresenter> relationPresenterProvider) {
        this.relationPresenterProvider = relationPresenterProvider;
    }

    public static MembersInjector<CropImageFragment> create(
            Provider<CropImagePresenter> relationPresenterProvider) {
        return new CropImageFragment_MembersInjector(relationPresenterProvider);
    }

    @Override
    public void injectMembers(CropImageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is handed to the base fragment's static helper, not a presenter
        // already taken from it.
        BaseFragment_MembersInjector.injectRelationPresenter(
                instance, relationPresenterProvider);
    }
}

/*
 * Injects a SettingsScreenFragment: it rejects a null instance with a NullPointerException and
 * otherwise hands the instance and the presenter provider to the base fragment's injector. create
 * is a factory that wraps the provider given to it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class SettingsScreenFragment_MembersInjector implements MembersInjector<SettingsScreenFragment> {
    private final Provider<SettingsPresenter> relationPresenterProvider;

    public SettingsScreenFragment_MembersInjector(Provider<SettingsPresenter> relationPresenterProvider) {
        this.relationPresenterProvider = relationPresenterProvider;
    }

    public static MembersInjector<SettingsScreenFragment> create(Provider<SettingsPresenter> relationPresenterProvider) {
        return new SettingsScreenFragment_MembersInjector(relationPresenterProvider);
    }

    @Override
    public void injectMembers(SettingsScreenFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on, not a presenter value; the base injector decides
            // what to read from it.
            BaseFragment_MembersInjector.injectRelationPresenter(instance, this.relationPresenterProvider);
        }
    }
}

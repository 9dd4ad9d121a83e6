/*
 * Fills StatisticInfoScreenFragment's injected fields from two providers: the presenter through
 * the base fragment's injector and textFormatter directly. create builds the injector, and
 * injectMembers has to run before the fragment uses its presenter or formatter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class StatisticInfoScreenFragment_MembersInjector
        implements MembersInjector<StatisticInfoScreenFragment> {
    /**
     * Supplies the presenter, which is handed on to BaseFragment_MembersInjector rather than set
     * here.
     */
    private final Provider<StatisticInfoPresenter> relationPresenterProvider;

    private final Provider<StatisticInfoTextFormatter> textFormatterProvider;

    public StatisticInfoScreenFragment_MembersInjector(
            Provider<StatisticInfoPresenter> relationPresenterProvider,
            Provider<StatisticInfoTextFormatter> textFormatterProvider) {
        this.relationPresenterProvider = relationPresenterProvider;
        this.textFormatterProvider = textFormatterProvider;
    }

    public static MembersInjector<StatisticInfoScreenFragment> create(
            Provider<StatisticInfoPresenter> relationPresenterProvider,
            Provider<StatisticInfoTextFormatter> textFormatterProvider) {
        return new StatisticInfoScreenFragment_MembersInjector(
                relationPresenterProvider, textFormatterProvider);
    }

    /**
     * Rejects a null target before touching any field, then fills the base-class fields before
     * this class's own.
     */
    @Override
    public void injectMembers(StatisticInfoScreenFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectRelationPresenter(
                instance, relationPresenterProvider);
        instance.textFormatter = textFormatterProvider.get();
    }

    /**
     * Sets only textFormatter and leaves the presenter untouched.
     */
    public static void injectTextFormatter(
            StatisticInfoScreenFragment instance,
            Provider<StatisticInfoTextFormatter> textFormatterProvider) {
        instance.textFormatter = textFormatterProvider.get();
    }
}

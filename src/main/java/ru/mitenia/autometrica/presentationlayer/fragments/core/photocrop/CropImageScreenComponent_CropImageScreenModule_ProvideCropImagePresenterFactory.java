/*
 * Supplies a CropImagePresenter on each get call by taking a SchedulersProvider from its provider
 * and passing it to the module's provide method. Nothing is cached here, and the module returns a
 * new presenter each time, so every get builds a fresh presenter. create is the static entry point
 * the component uses to wire the factory to its module and schedulers provider.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class CropImageScreenComponent_CropImageScreenModule_ProvideCropImagePresenterFactory
        implements Factory<CropImagePresenter> {
    private final CropImageScreenComponent.CropImageScreenModule module;

    private final Provider<SchedulersProvider> schedulersProvider;

    public CropImageScreenComponent_CropImageScreenModule_ProvideCropImagePresenterFactory(
            CropImageScreenComponent.CropImageScreenModule module,
            Provider<SchedulersProvider> schedulersProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CropImagePresenter get() {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideCropImagePresenter(schedulersProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CropImagePresenter> create(
            CropImageScreenComponent.CropImageScreenModule module,
            Provider<SchedulersProvider> schedulersProvider) {
        return new CropImageScreenComponent_CropImageScreenModule_ProvideCropImagePresenterFactory(module, schedulersProvider);
    }
}

/*
 * Builds the crop screen's object graph. Builder collects an AppComponent and an optional module,
 * and the constructor wires three providers into a chain: the app's SchedulersProvider, then the
 * presenter factory, then the fragment's members injector. inject fills a fragment through that
 * chain, so each injection asks the app component for schedulers and creates a fresh presenter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class DaggerCropImageScreenComponent implements CropImageScreenComponent {
    private MembersInjector<CropImageFragment> cropImageFragmentMembersInjector;

    private Provider<SchedulersProvider> getSchedulersProvider;

    private Provider<CropImagePresenter> provideCropImagePresenterProvider;

    private DaggerCropImageScreenComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each get asks the app component again and fails on a null result instead of caching a
        // value.
        this.getSchedulersProvider =
                new Factory<SchedulersProvider>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SchedulersProvider get() {
                        return Preconditions.checkNotNull(
                                appComponent.getSchedulersProvider(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Order matters here: each provider is built from the one assigned just before it, so
        // reordering these steps would pass a still-null field.
        this.provideCropImagePresenterProvider =
                CropImageScreenComponent_CropImageScreenModule_ProvideCropImagePresenterFactory.create(
                        builder.cropImageScreenModule, getSchedulersProvider);

        this.cropImageFragmentMembersInjector =
                CropImageFragment_MembersInjector.create(provideCropImagePresenterProvider);
    }

    @Override
    public void inject(CropImageFragment cropImageFragment) {
        cropImageFragmentMembersInjector.injectMembers(cropImageFragment);
    }

    public static final class Builder {
        private CropImageScreenModule cropImageScreenModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public CropImageScreenComponent build() {
            // The module has no fields, so a default instance is created when none was supplied.
            if (cropImageScreenModule == null) {
                this.cropImageScreenModule = new CropImageScreenModule();
            }
            // The app component has no default, so build fails unless appComponent was called
            // first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCropImageScreenComponent(this);
        }

        public Builder cropImageScreenModule(CropImageScreenModule cropImageScreenModule) {
            this.cropImageScreenModule = Preconditions.checkNotNull(cropImageScreenModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

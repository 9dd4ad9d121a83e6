/*
 * Produces UploadProfilePhotoUseCase objects. get asks the three providers for a schedulers
 * provider, a user source and a profile mapper, and passes them to the constructor in that order.
 * It then runs the members injector on the new object. The static create method only forwards to
 * the constructor.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class UploadProfilePhotoUseCase_Factory
    implements Factory<UploadProfilePhotoUseCase> {
  private final MembersInjector<UploadProfilePhotoUseCase> uploadProfilePhotoUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  /**
   * Supplies the mapper the use case applies to the upload response.
   */
  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public UploadProfilePhotoUseCase_Factory(
      MembersInjector<UploadProfilePhotoUseCase> uploadProfilePhotoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.uploadProfilePhotoUseCaseMembersInjector = uploadProfilePhotoUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public UploadProfilePhotoUseCase get() {
    // Builds a fresh use case on each call, so a path set on one instance is not seen by others.
    // Members injection happens after construction.
    return MembersInjectors.injectMembers(
        uploadProfilePhotoUseCaseMembersInjector,
        new UploadProfilePhotoUseCase(
            providerProvider.get(), userDPProvider.get(), userProfileMapperProvider.get()));
  }

  /**
   * Same as the public constructor, but returns the Factory interface type.
   */
  public static Factory<UploadProfilePhotoUseCase> create(
      MembersInjector<UploadProfilePhotoUseCase> uploadProfilePhotoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    return new UploadProfilePhotoUseCase_Factory(
        uploadProfilePhotoUseCaseMembersInjector,
        providerProvider,
        userDPProvider,
        userProfileMapperProvider);
  }
}

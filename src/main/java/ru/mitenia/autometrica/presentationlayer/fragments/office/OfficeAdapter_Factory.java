/*
 * Dagger factory that creates a new OfficeAdapter per get call: it takes the text format from its
 * provider, constructs the adapter, then runs the members injector on it before returning it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfficeAdapter_Factory implements Factory<OfficeAdapter> {
  private final MembersInjector<OfficeAdapter> officeAdapterMembersInjector;

  private final Provider<OfficeTextFormat> officeTextFormatProvider;

  public OfficeAdapter_Factory(
      MembersInjector<OfficeAdapter> officeAdapterMembersInjector,
      Provider<OfficeTextFormat> officeTextFormatProvider) {  
    this.officeAdapterMembersInjector = officeAdapterMembersInjector;
    this.officeTextFormatProvider = officeTextFormatProvider;
  }

  @Override
  public OfficeAdapter get() {  
    // injectMembers returns the same instance it injects, so the adapter is fully populated when
    // handed out; the office component passes a noOp injector here.
    return MembersInjectors.injectMembers(
        officeAdapterMembersInjector, new OfficeAdapter(officeTextFormatProvider.get()));
  }

  public static Factory<OfficeAdapter> create(
      MembersInjector<OfficeAdapter> officeAdapterMembersInjector,
      Provider<OfficeTextFormat> officeTextFormatProvider) {  
    return new OfficeAdapter_Factory(officeAdapterMembersInjector, officeTextFormatProvider);
  }
}

/*
 * Dagger injector that fills an OfficeScreenFragment from four providers. The presenter goes in
 * through the base fragment's injector; the text format, adapter and info holder are written
 * straight into the fragment's package-visible fields. Each field is filled by calling get() on
 * its provider, so whether instances are shared depends on the bindings behind those providers.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;
import ru.mitenia.autometrica.presentationlayer.fragments.office.info.OfficeInfoHolder;

public final class OfficeScreenFragment_MembersInjector
    implements MembersInjector<OfficeScreenFragment> {
  private final Provider<OfficePresenter> relationPresenterProvider;

  private final Provider<OfficeTextFormat> officeTextFormatProvider;

  private final Provider<OfficeAdapter> adapterProvider;

  private final Provider<OfficeInfoHolder> infoViewHolderProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public OfficeScreenFragment_MembersInjector(
      Provider<OfficePresenter> relationPresenterProvider,
      Provider<OfficeTextFormat> officeTextFormatProvider,
      Provider<OfficeAdapter> adapterProvider,
      Provider<OfficeInfoHolder> infoViewHolderProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
    this.officeTextFormatProvider = officeTextFormatProvider;
    this.adapterProvider = adapterProvider;
    this.infoViewHolderProvider = infoViewHolderProvider;
  }

  public static MembersInjector<OfficeScreenFragment> create(
      Provider<OfficePresenter> relationPresenterProvider,
      Provider<OfficeTextFormat> officeTextFormatProvider,
      Provider<OfficeAdapter> adapterProvider,
      Provider<OfficeInfoHolder> infoViewHolderProvider) {
    return new OfficeScreenFragment_MembersInjector(
        relationPresenterProvider,
        officeTextFormatProvider,
        adapterProvider,
        infoViewHolderProvider);
  }

  @Override
  public void injectMembers(OfficeScreenFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's presenter is injected before the fields of this class.
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
    instance.officeTextFormat = officeTextFormatProvider.get();
    instance.adapter = adapterProvider.get();
    instance.infoViewHolder = infoViewHolderProvider.get();
  }

  /**
   * Each static helper sets one field and calls get() on its provider every time. injectMembers
   * does the same work inline for all three fields.
   */
  public static void injectOfficeTextFormat(
      OfficeScreenFragment instance, Provider<OfficeTextFormat> officeTextFormatProvider) {
    instance.officeTextFormat = officeTextFormatProvider.get();
  }

  public static void injectAdapter(
      OfficeScreenFragment instance, Provider<OfficeAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectInfoViewHolder(
      OfficeScreenFragment instance, Provider<OfficeInfoHolder> infoViewHolderProvider) {
    instance.infoViewHolder = infoViewHolderProvider.get();
  }
}

/*
 * Supplies OfficeInfoHolder through a Factory: each get() asks the provider for an
 * OfficeTextFormat and builds a new holder with it, and that holder still needs bindView before
 * use.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.office.OfficeTextFormat;

public final class OfficeInfoHolder_Factory implements Factory<OfficeInfoHolder> {
  private final Provider<OfficeTextFormat> textFormatProvider;

  public OfficeInfoHolder_Factory(Provider<OfficeTextFormat> textFormatProvider) {
    this.textFormatProvider = textFormatProvider;
  }

  @Override
  public OfficeInfoHolder get() {
    return new OfficeInfoHolder(textFormatProvider.get());
  }

  public static Factory<OfficeInfoHolder> create(Provider<OfficeTextFormat> textFormatProvider) {
    return new OfficeInfoHolder_Factory(textFormatProvider);
  }
}

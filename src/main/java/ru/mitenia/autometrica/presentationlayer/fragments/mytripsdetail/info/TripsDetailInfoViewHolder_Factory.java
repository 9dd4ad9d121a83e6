/*
 * Dagger factory that builds a new TripsDetailInfoViewHolder on each get call, fetching the
 * formatter from its provider at that moment rather than when the factory is constructed.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripsDetailInfoViewHolder_Factory implements Factory<TripsDetailInfoViewHolder> {
  private final Provider<TripsDetailInfoFormatter> formatterProvider;

  public TripsDetailInfoViewHolder_Factory(Provider<TripsDetailInfoFormatter> formatterProvider) {  
    this.formatterProvider = formatterProvider;
  }

  @Override
  public TripsDetailInfoViewHolder get() {  
    return new TripsDetailInfoViewHolder(formatterProvider.get());
  }

  /**
   * Static shortcut that wraps the given provider in a new factory.
   */
  public static Factory<TripsDetailInfoViewHolder> create(Provider<TripsDetailInfoFormatter> formatterProvider) {  
    return new TripsDetailInfoViewHolder_Factory(formatterProvider);
  }
}

/*
 * Dagger Factory for WeeklyProgressMapper, kept as a single enum constant; each get() returns a
 * fresh mapper.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import dagger.internal.Factory;

public enum  WeeklyProgressMapper_Factory implements Factory<WeeklyProgressMapper> {
  INSTANCE;

  @Override public WeeklyProgressMapper get() {
    return new WeeklyProgressMapper();
  }

  public static Factory<WeeklyProgressMapper> create() {
    return INSTANCE;
  }
}

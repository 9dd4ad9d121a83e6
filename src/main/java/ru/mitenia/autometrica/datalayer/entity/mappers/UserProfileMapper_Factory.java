/*
 * Dagger Factory for UserProfileMapper, kept as a single enum constant; each get() builds a new
 * mapper.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import dagger.internal.Factory;

public enum  UserProfileMapper_Factory implements Factory<UserProfileMapper> {
  INSTANCE;

  @Override public UserProfileMapper get() {
    return new UserProfileMapper();
  }

  public static Factory<UserProfileMapper> create() {
    return INSTANCE;
  }
}

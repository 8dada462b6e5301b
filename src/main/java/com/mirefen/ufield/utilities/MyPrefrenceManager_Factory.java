/*
 * Builds MyPrefrenceManager objects for Dagger injection: the factory keeps a SharedPreferences
 * provider, and each get() pulls a value from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.mirefen.ufield.utilities;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPrefrenceManager_Factory implements Factory<MyPrefrenceManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public MyPrefrenceManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MyPrefrenceManager get() {
    // The provider is queried on every call, so each call yields a new manager.
    return newInstance(preferencesProvider.get());
  }

  public static MyPrefrenceManager_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new MyPrefrenceManager_Factory(preferencesProvider);
  }

  public static MyPrefrenceManager newInstance(SharedPreferences preferences) {
    return new MyPrefrenceManager(preferences);
  }
}

package com.mirefen.ufield.di;

import android.content.SharedPreferences;

import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<MyPrefrenceManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvideSessionManagerFactory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MyPrefrenceManager get() {
    // The SharedPreferences are taken from the provider on each get(), then passed to AppModule.
    return provideSessionManager(preferencesProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvideSessionManagerFactory(preferencesProvider);
  }

  public static MyPrefrenceManager provideSessionManager(
      SharedPreferences preferences) {
    // A null result throws here, so injected activities receive a non-null MyPrefrenceManager or
    // injection fails before the field is set.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(preferences));
  }
}

package com.mirefen.ufield.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHtttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHtttpClient();
  }

  public static AppModule_ProvideOkHtttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHtttpClient() {
    // A null from AppModule fails here with an exception instead of reaching callers; whether
    // clients are shared is decided by AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHtttpClient());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideOkHtttpClientFactory INSTANCE = new AppModule_ProvideOkHtttpClientFactory();
  }
}

package com.mirefen.ufield.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesUrl();
  }

  public static AppModule_ProvidesUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesUrl() {
    // The base URL comes from AppModule; a null value throws here, so users of this factory never
    // receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesUrl());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesUrlFactory INSTANCE = new AppModule_ProvidesUrlFactory();
  }
}

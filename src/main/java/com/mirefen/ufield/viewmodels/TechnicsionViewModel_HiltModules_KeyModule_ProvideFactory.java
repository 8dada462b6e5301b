package com.mirefen.ufield.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() always returns one shared instance, built lazily through the holder
 * class.
 */
public final class TechnicsionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TechnicsionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide() ever returns null, so callers never receive a null key string.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TechnicsionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TechnicsionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TechnicsionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

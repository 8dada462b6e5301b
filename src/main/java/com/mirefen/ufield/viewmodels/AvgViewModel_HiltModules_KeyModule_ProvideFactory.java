package com.mirefen.ufield.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() always returns one shared instance, built lazily through the holder
 * class.
 */
public final class AvgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide() ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AvgViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvgViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

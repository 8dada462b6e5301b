package com.mirefen.ufield.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatusViewModel_HiltModules {
  private StatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This map key and the string returned by KeyModule.provide() are both the full class name.
     * Keep them identical if StatusViewModel moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.mirefen.ufield.viewmodels.StatusViewModel")
    public abstract ViewModel binds(StatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.mirefen.ufield.viewmodels.StatusViewModel";
    }
  }
}

package com.mirefen.ufield.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReasonViewModel_HiltModules {
  private ReasonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This map key and the string returned by KeyModule.provide() are both the full class name.
     * Keep them identical if ReasonViewModel moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.mirefen.ufield.viewmodels.ReasonViewModel")
    public abstract ViewModel binds(ReasonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.mirefen.ufield.viewmodels.ReasonViewModel";
    }
  }
}

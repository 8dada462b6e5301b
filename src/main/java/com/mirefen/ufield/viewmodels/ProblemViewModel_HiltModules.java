package com.mirefen.ufield.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProblemViewModel_HiltModules {
  private ProblemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This map key and the string returned by KeyModule.provide() are both the full class name.
     * Keep them identical if ProblemViewModel moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.mirefen.ufield.viewmodels.ProblemViewModel")
    public abstract ViewModel binds(ProblemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.mirefen.ufield.viewmodels.ProblemViewModel";
    }
  }
}

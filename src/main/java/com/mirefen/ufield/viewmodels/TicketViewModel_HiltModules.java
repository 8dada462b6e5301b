package com.mirefen.ufield.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketViewModel_HiltModules {
  private TicketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This map key and the string returned by KeyModule.provide() are both the full class name.
     * Keep them identical if TicketViewModel moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.mirefen.ufield.viewmodels.TicketViewModel")
    public abstract ViewModel binds(TicketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.mirefen.ufield.viewmodels.TicketViewModel";
    }
  }
}

/*
 * Supplies a ConfirmVisitFragment's injectable fields through Dagger. The constructor or the
 * static create factory stores three providers, and injectMembers later reads one value from each.
 * Preferences and Gson are handed to the shared fragment base injector, and the Status value goes
 * into the fragment's own field.
 */
package com.mirefen.ufield.ui.fragments;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseFragment_MembersInjector;
import com.mirefen.ufield.data.model.Status;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmVisitFragment_MembersInjector implements MembersInjector<ConfirmVisitFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Status> statusProvider;

  public ConfirmVisitFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<Status> statusProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.statusProvider = statusProvider;
  }

  public static MembersInjector<ConfirmVisitFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Status> statusProvider) {
    return new ConfirmVisitFragment_MembersInjector(sharedPreferencesProvider, gsonProvider, statusProvider);
  }

  @Override
  public void injectMembers(ConfirmVisitFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectStatus(instance, statusProvider.get());
  }

  /**
   * Static, so code that already holds a Status can set the field without a provider. It writes
   * straight to the field, which therefore cannot be private, and does no null check.
   */
  public static void injectStatus(ConfirmVisitFragment instance, Status status) {
    instance.status = status;
  }
}

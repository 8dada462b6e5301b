/*
 * Injects an OptionFragment with the same three dependencies, in the same order, as its sibling
 * fragment injectors: the preference manager and Gson through the base fragment helpers, then
 * Status into the fragment's own field. The providers are captured at construction and are not
 * read until injectMembers runs.
 */
package com.mirefen.ufield.ui.fragments;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseFragment_MembersInjector;
import com.mirefen.ufield.data.model.Status;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionFragment_MembersInjector implements MembersInjector<OptionFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Status> statusProvider;

  public OptionFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<Status> statusProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.statusProvider = statusProvider;
  }

  public static MembersInjector<OptionFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<Status> statusProvider) {
    return new OptionFragment_MembersInjector(sharedPreferencesProvider, gsonProvider, statusProvider);
  }

  @Override
  public void injectMembers(OptionFragment instance) {
    // Each get may return a fresh or a shared instance, depending on the binding's scope. If a
    // provider throws, the fragment is left partly filled, because the earlier fields are already
    // set.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectStatus(instance, statusProvider.get());
  }

  public static void injectStatus(OptionFragment instance, Status status) {
    instance.status = status;
  }
}

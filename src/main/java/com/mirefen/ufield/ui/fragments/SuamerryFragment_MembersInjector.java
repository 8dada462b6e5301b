/*
 * Fills a SuamerryFragment's injected fields for Dagger, in the same order as the settings
 * fragment injector: the preference manager and Gson through the base fragment helpers, then a
 * TicketResponse into the fragment itself. The three providers are stored at construction and are
 * read only when injectMembers runs, once each per call.
 */
package com.mirefen.ufield.ui.fragments;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseFragment_MembersInjector;
import com.mirefen.ufield.data.model.TicketResponse;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuamerryFragment_MembersInjector implements MembersInjector<SuamerryFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TicketResponse> ticketResponseProvider;

  public SuamerryFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<TicketResponse> ticketResponseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.ticketResponseProvider = ticketResponseProvider;
  }

  public static MembersInjector<SuamerryFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<TicketResponse> ticketResponseProvider) {
    return new SuamerryFragment_MembersInjector(sharedPreferencesProvider, gsonProvider, ticketResponseProvider);
  }

  @Override
  public void injectMembers(SuamerryFragment instance) {
    // Base-class fields are written before the fragment's own field, so if a later provider
    // throws, the earlier fields stay set.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectTicketResponse(instance, ticketResponseProvider.get());
  }

  /**
   * Direct assignment, so the field must be visible from this package.
   */
  public static void injectTicketResponse(SuamerryFragment instance,
      TicketResponse ticketResponse) {
    instance.ticketResponse = ticketResponse;
  }
}

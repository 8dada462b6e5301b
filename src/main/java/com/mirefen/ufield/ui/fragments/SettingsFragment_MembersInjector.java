/*
 * Lets Dagger fill a SettingsFragment. The constructor and the static create factory keep three
 * providers, and injectMembers draws from them in a fixed order: first the base-class preferences
 * and Gson, through the base fragment injector, then the TicketResponse into the fragment's own
 * field.
 */
package com.mirefen.ufield.ui.fragments;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseFragment_MembersInjector;
import com.mirefen.ufield.data.model.TicketResponse;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is the same TicketResponse type that SuamerryFragment_MembersInjector injects. Whether
   * the two fragments get one shared object depends on the binding's scope, not on this class.
   */
  private final Provider<TicketResponse> ticketResponseProvider;

  public SettingsFragment_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<TicketResponse> ticketResponseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.ticketResponseProvider = ticketResponseProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<TicketResponse> ticketResponseProvider) {
    return new SettingsFragment_MembersInjector(sharedPreferencesProvider, gsonProvider, ticketResponseProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectTicketResponse(instance, ticketResponseProvider.get());
  }

  /**
   * Static and public, so a component can set the field on its own. It assigns directly, with no
   * null check.
   */
  public static void injectTicketResponse(SettingsFragment instance,
      TicketResponse ticketResponse) {
    instance.ticketResponse = ticketResponse;
  }
}

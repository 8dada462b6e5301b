/*
 * Fills the injectable fields of a MainActivity for Dagger. injectMembers takes one value from
 * each of the four stored providers. It hands the preference manager and Gson to
 * BaseActivity_MembersInjector for the inherited fields, then sets the ticket and
 * technician-status fields through the static helpers. Each value is written straight into a
 * field, so those fields must stay visible to this package.
 */
package com.mirefen.ufield.ui.activites;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseActivity_MembersInjector;
import com.mirefen.ufield.data.model.TechnisionStatusResponse;
import com.mirefen.ufield.data.model.TicketResponse;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TicketResponse> ticketResponseProvider;

  private final Provider<TechnisionStatusResponse> technisionStatusResponseProvider;

  /**
   * The four providers are kept as given; nothing is fetched until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<TicketResponse> ticketResponseProvider,
      Provider<TechnisionStatusResponse> technisionStatusResponseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.ticketResponseProvider = ticketResponseProvider;
    this.technisionStatusResponseProvider = technisionStatusResponseProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<TicketResponse> ticketResponseProvider,
      Provider<TechnisionStatusResponse> technisionStatusResponseProvider) {
    return new MainActivity_MembersInjector(sharedPreferencesProvider, gsonProvider, ticketResponseProvider, technisionStatusResponseProvider
    );
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The inherited fields are set first, then MainActivity's own. Each injectMembers call invokes
    // get once on every provider, so repeated injection may assign new objects.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    injectTicketResponse(instance, ticketResponseProvider.get());
    injectTechnisionStatusResponse(instance, technisionStatusResponseProvider.get());
  }

  /**
   * The value is assigned as it is, with no check, so a null from the provider becomes a null
   * field. The field must not be private, or this assignment no longer compiles.
   */
  public static void injectTicketResponse(MainActivity instance, TicketResponse ticketResponse) {
    instance.ticketResponse = ticketResponse;
  }

  /**
   * Like injectTicketResponse, this writes the value unchecked into a field that must stay visible
   * to this package.
   */
  public static void injectTechnisionStatusResponse(MainActivity instance,
      TechnisionStatusResponse technisionStatusResponse) {
    instance.technisionStatusResponse = technisionStatusResponse;
  }
}

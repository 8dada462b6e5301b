/*
 * Fills a CancelNoteDialog's injectable fields for Dagger. The three providers are kept from
 * construction, and each injectMembers call pulls one value from each provider and writes it into
 * the dialog. The preference manager and Gson go through the base dialog injector's helpers, while
 * the reason response is assigned here directly.
 */
package com.mirefen.ufield.ui.dialogs;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseDialogFragment_MembersInjector;
import com.mirefen.ufield.data.model.ReasonResponse;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelNoteDialog_MembersInjector implements MembersInjector<CancelNoteDialog> {
  /**
   * Each provider's get is called again on every injectMembers call, so whether instances are
   * shared depends on the scope bound in the graph, not on this class.
   */
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReasonResponse> reasonResponseProvider;

  public CancelNoteDialog_MembersInjector(Provider<MyPrefrenceManager> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<ReasonResponse> reasonResponseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.reasonResponseProvider = reasonResponseProvider;
  }

  public static MembersInjector<CancelNoteDialog> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<ReasonResponse> reasonResponseProvider) {
    return new CancelNoteDialog_MembersInjector(sharedPreferencesProvider, gsonProvider, reasonResponseProvider);
  }

  @Override
  public void injectMembers(CancelNoteDialog instance) {
    BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseDialogFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    injectReasonResponse(instance, reasonResponseProvider.get());
  }

  /**
   * Static, so code that already holds a ReasonResponse can set the field without a provider. It
   * writes the field directly, with no null check.
   */
  public static void injectReasonResponse(CancelNoteDialog instance,
      ReasonResponse reasonResponse) {
    instance.reasonResponse = reasonResponse;
  }
}

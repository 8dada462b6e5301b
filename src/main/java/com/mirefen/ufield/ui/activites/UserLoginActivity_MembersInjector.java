/*
 * Fills the injectable fields of a UserLoginActivity for Dagger. injectMembers gets a preference
 * manager and a Gson from their providers and passes them to BaseActivity_MembersInjector for the
 * base-class fields. It then stores a LoginResponse from the third provider in the activity's own
 * field.
 */
package com.mirefen.ufield.ui.activites;

import com.google.gson.Gson;
import com.mirefen.ufield.base.BaseActivity_MembersInjector;
import com.mirefen.ufield.data.model.LoginResponse;
import com.mirefen.ufield.utilities.MyPrefrenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginActivity_MembersInjector implements MembersInjector<UserLoginActivity> {
  private final Provider<MyPrefrenceManager> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LoginResponse> loginResponseProvider;

  /**
   * The providers are stored only; each is asked for a value when injectMembers runs.
   */
  public UserLoginActivity_MembersInjector(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<LoginResponse> loginResponseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.loginResponseProvider = loginResponseProvider;
  }

  public static MembersInjector<UserLoginActivity> create(
      Provider<MyPrefrenceManager> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<LoginResponse> loginResponseProvider) {
    return new UserLoginActivity_MembersInjector(sharedPreferencesProvider, gsonProvider, loginResponseProvider
    );
  }

  @Override
  public void injectMembers(UserLoginActivity instance) {
    // The inherited fields are filled before loginResponse. Each of the three providers is called
    // once per injection.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    injectLoginResponse(instance, loginResponseProvider.get());
  }

  /**
   * This writes the given LoginResponse straight into the field with no null check. The field must
   * stay visible to this package for the assignment to compile.
   */
  public static void injectLoginResponse(UserLoginActivity instance,
      LoginResponse loginResponse) {
    instance.loginResponse = loginResponse;
  }
}

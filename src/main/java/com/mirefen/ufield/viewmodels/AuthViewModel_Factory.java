/*
 * Supplies AuthViewModel objects to Dagger: create() stores an AuthImpl provider without querying
 * it, and each get() asks it for an AuthImpl and constructs a new view model via newInstance.
 */
package com.mirefen.ufield.viewmodels;

import com.mirefen.ufield.data.repository.AuthImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthImpl> loginImplProvider;

  public AuthViewModel_Factory(Provider<AuthImpl> loginImplProvider) {
    this.loginImplProvider = loginImplProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(loginImplProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthImpl> loginImplProvider) {
    return new AuthViewModel_Factory(loginImplProvider);
  }

  /**
   * Direct construction path for when an AuthImpl is already in hand.
   */
  public static AuthViewModel newInstance(AuthImpl loginImpl) {
    return new AuthViewModel(loginImpl);
  }
}

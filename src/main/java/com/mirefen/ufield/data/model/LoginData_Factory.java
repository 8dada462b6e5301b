/*
 * Supplies a new LoginData per get() through the no-argument constructor; create() always returns
 * the single factory stored in InstanceHolder, which Java builds on first access to that class.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class LoginData_Factory implements Factory<LoginData> {
  @Override
  public LoginData get() {
    return newInstance();
  }

  public static LoginData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginData newInstance() {
    return new LoginData();
  }

  private static final class InstanceHolder {
    private static final LoginData_Factory INSTANCE = new LoginData_Factory();
  }
}

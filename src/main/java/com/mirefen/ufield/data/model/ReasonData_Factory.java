/*
 * Supplies a new ReasonData per get() through the no-argument constructor; create() returns one
 * shared factory from InstanceHolder, which is built when that holder class is first used.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class ReasonData_Factory implements Factory<ReasonData> {
  @Override
  public ReasonData get() {
    return newInstance();
  }

  public static ReasonData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReasonData newInstance() {
    return new ReasonData();
  }

  private static final class InstanceHolder {
    private static final ReasonData_Factory INSTANCE = new ReasonData_Factory();
  }
}

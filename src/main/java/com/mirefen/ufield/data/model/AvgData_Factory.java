/*
 * Supplies a new AvgData per get() through the no-argument constructor; create() returns one
 * shared factory held in InstanceHolder, built on first use of that holder class.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class AvgData_Factory implements Factory<AvgData> {
  @Override
  public AvgData get() {
    return newInstance();
  }

  public static AvgData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvgData newInstance() {
    return new AvgData();
  }

  private static final class InstanceHolder {
    private static final AvgData_Factory INSTANCE = new AvgData_Factory();
  }
}

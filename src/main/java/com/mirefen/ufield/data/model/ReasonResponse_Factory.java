/*
 * Supplies a new ReasonResponse per get() through the no-argument constructor alone; unlike the
 * other response factories here, it takes no provider and sets no field afterwards. create()
 * returns the single factory in InstanceHolder.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class ReasonResponse_Factory implements Factory<ReasonResponse> {
  @Override
  public ReasonResponse get() {
    return newInstance();
  }

  public static ReasonResponse_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReasonResponse newInstance() {
    return new ReasonResponse();
  }

  private static final class InstanceHolder {
    private static final ReasonResponse_Factory INSTANCE = new ReasonResponse_Factory();
  }
}

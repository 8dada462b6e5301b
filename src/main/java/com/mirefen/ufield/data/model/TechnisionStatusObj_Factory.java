/*
 * Supplies a new TechnisionStatusObj per get() through the no-argument constructor, with nothing
 * injected afterwards; create() returns the single shared factory kept in InstanceHolder.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class TechnisionStatusObj_Factory implements Factory<TechnisionStatusObj> {
  @Override
  public TechnisionStatusObj get() {
    return newInstance();
  }

  public static TechnisionStatusObj_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TechnisionStatusObj newInstance() {
    return new TechnisionStatusObj();
  }

  private static final class InstanceHolder {
    private static final TechnisionStatusObj_Factory INSTANCE = new TechnisionStatusObj_Factory();
  }
}

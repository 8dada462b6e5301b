/*
 * Supplies a new Status per get() through the no-argument constructor; create() always returns the
 * one factory in InstanceHolder, created on the first access to that holder.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class Status_Factory implements Factory<Status> {
  @Override
  public Status get() {
    return newInstance();
  }

  public static Status_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Status newInstance() {
    return new Status();
  }

  private static final class InstanceHolder {
    private static final Status_Factory INSTANCE = new Status_Factory();
  }
}

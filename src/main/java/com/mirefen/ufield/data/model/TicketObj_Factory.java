/*
 * Supplies a new TicketObj per get() through the no-argument constructor; create() returns one
 * shared factory from InstanceHolder, which Java builds when that holder class is first touched.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class TicketObj_Factory implements Factory<TicketObj> {
  @Override
  public TicketObj get() {
    return newInstance();
  }

  public static TicketObj_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketObj newInstance() {
    return new TicketObj();
  }

  private static final class InstanceHolder {
    private static final TicketObj_Factory INSTANCE = new TicketObj_Factory();
  }
}

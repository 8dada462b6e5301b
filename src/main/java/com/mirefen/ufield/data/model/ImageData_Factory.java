/*
 * Supplies a new ImageData per get() through the no-argument constructor; create() hands back one
 * shared factory kept in InstanceHolder, built the first time that holder is touched.
 */
package com.mirefen.ufield.data.model;

import dagger.internal.Factory;

public final class ImageData_Factory implements Factory<ImageData> {
  @Override
  public ImageData get() {
    return newInstance();
  }

  public static ImageData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageData newInstance() {
    return new ImageData();
  }

  private static final class InstanceHolder {
    private static final ImageData_Factory INSTANCE = new ImageData_Factory();
  }
}

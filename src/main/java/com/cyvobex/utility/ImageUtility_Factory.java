/*
 * Supplies ImageUtility objects. create returns one shared factory built lazily in a holder class,
 * while get and newInstance build a new ImageUtility on every call.
 */
package com.cyvobex.utility;

import unnamed.Factory;

public final class ImageUtility_Factory implements Factory<ImageUtility> {
  public static ImageUtility_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageUtility newInstance() {
    return new ImageUtility();
  }

  @Override
  public ImageUtility get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ImageUtility_Factory INSTANCE = new ImageUtility_Factory();
  }
}

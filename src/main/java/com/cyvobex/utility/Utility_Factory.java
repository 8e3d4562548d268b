/*
 * Supplies Utility objects. create returns one lazily built shared factory, and get or newInstance
 * construct a new Utility on each call.
 */
package com.cyvobex.utility;

import unnamed.Factory;

public final class Utility_Factory implements Factory<Utility> {
  public static Utility_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Utility newInstance() {
    return new Utility();
  }

  @Override
  public Utility get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final Utility_Factory INSTANCE = new Utility_Factory();
  }
}

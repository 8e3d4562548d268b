/*
 * Hands out ImageHelper instances. get() and newInstance() build a new one on each call, while
 * create() returns one shared factory held in a holder class that loads on first use.
 */
package com.zalmevex.agilelabs.simswap.helper;

import unnamed.Factory;

public final class ImageHelper_Factory implements Factory<ImageHelper> {
    @Override
    public ImageHelper get() {
        return newInstance();
    }

    public static ImageHelper_Factory create() {
        return ImageHelper_Factory.InstanceHolder.INSTANCE;
    }

    public static ImageHelper newInstance() {
        return new ImageHelper();
    }

    private static final class InstanceHolder {
        private static final ImageHelper_Factory INSTANCE = new ImageHelper_Factory();
    }
}

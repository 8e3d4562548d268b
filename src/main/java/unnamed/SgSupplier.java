/*
 * Singleton supplier created lazily, when InstanceHolder is first loaded. Each get() builds a new
 * sg1 rather than reusing one.
 */
package unnamed;

public final class SgSupplier implements rl2<sg1> {

    public static SgSupplier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static sg1 create() {
        return new sg1();
    }

    @Override
    public sg1 get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final SgSupplier INSTANCE = new SgSupplier();
    }

}

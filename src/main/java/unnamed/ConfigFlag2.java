/*
 * Holds an immutable id, name and value for a flag and registers each instance with the shared
 * registry as it is built; create builds the Boolean variant.
 */
package unnamed;

@Deprecated
public abstract class ConfigFlag2<T> {
    private final int id;
    private final String name;
    private final T value;

    /**
     * Private, so only the nested subclasses can extend it, and the registry receives each flag
     * before the subclass constructor returns.
     */
    private ConfigFlag2(int id, String name, T value) {
        this.id = id;
        this.name = name;
        this.value = value;
        RegistryHolder.getRegistry().register(this);
    }

    @Deprecated
    public static BooleanFlag create(int id, String name, Boolean defaultValue) {
        return new BooleanFlag(id, name, defaultValue);
    }

    @Deprecated
    public static class BooleanFlag extends ConfigFlag2<Boolean> {
        public BooleanFlag(int id, String name, Boolean value) {
            super(id, name, value);
        }
    }
}

/*
 * MemberAccessor that returns a fixed type and passes toString through to a wrapped accessor.
 */
package unnamed;

class TypedDelegate implements MemberAccessor {

    private final Class type;
    private final MemberAccessor delegate;

    public TypedDelegate(MemberAccessor delegate, Class type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public Class getType() {
        // Returns the class given at construction, not anything read from the delegate.
        return type;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}

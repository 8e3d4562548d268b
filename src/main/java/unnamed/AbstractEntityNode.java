/*
 * Abstract base whose subclasses supply six string accessors. equals treats this node as equal to
 * any eh2 for which is.m holds on each of the six pairs, checked in order starting with the name
 * and stopping at the first that fails. hashCode uses the name alone.
 */
package unnamed;

public abstract class AbstractEntityNode extends is implements eh2 {
    public AbstractEntityNode(j84 sourceLocator) {
        super(sourceLocator);
    }

    @Override
    public abstract String getBaseURI();

    @Override
    public abstract String d();

    @Override
    public abstract String getName();

    @Override
    public abstract String getPublicId();

    @Override
    public abstract String getSystemId();

    @Override
    public abstract String f();

    @Override
    public int k() {
        return 15;
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The test accepts any eh2 implementation, not only subclasses of this class, so the
        // comparison goes through the interface accessors on both sides.
        if (!(obj instanceof eh2)) {
            return false;
        }
        eh2 other = (eh2) obj;
        return is.m(getName(), other.getName()) && is.m(getBaseURI(), other.getBaseURI()) && is.m(d(), other.d()) && is.m(getPublicId(), other.getPublicId()) && is.m(f(), other.f()) && is.m(getSystemId(), other.getSystemId());
    }
}

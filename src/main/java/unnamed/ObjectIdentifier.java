package unnamed;

/**
 * An ASN.1 object identifier in dotted form, such as "1.2.643.2.2.3". Two identifiers are equal
 * when their dotted forms are.
 */
public final class ObjectIdentifier {
    private final String id;

    public ObjectIdentifier(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectIdentifier && id.equals(((ObjectIdentifier) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}

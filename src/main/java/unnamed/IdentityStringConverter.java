/*
 * String Serializer that returns its input unchanged in both directions, so serialize and
 * deserialize undo each other.
 */
package unnamed;

class IdentityStringConverter implements Serializer<String> {
    IdentityStringConverter() {
    }

    public String deserialize(String message) {
        return message;
    }

    public String serialize(String message) {
        return message;
    }
}

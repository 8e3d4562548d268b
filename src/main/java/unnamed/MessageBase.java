package unnamed;

/**
 * A protocol message; subtypes add what they expose.
 */
public interface MessageBase {
}

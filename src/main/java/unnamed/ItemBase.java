package unnamed;

/**
 * An item; subtypes add what they expose.
 */
public interface ItemBase {
}

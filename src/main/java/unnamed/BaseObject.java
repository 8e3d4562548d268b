package unnamed;

/**
 * Root class that declares no members.
 */
public class BaseObject {
}

package unnamed;

/**
 * Root class that declares no members, visible only inside this package.
 */
class BaseVariant {
}

package unnamed;

/**
 * Root class that declares no members.
 */
class StubBase {
}

/*
 * A final class that implements LegacyMarker and adds no members of its own.
 */
package unnamed;

public final class EmptyCallbackImpl implements LegacyMarker {

}

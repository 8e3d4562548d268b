/*
 * Marker interface that extends SourceLocator and declares no members of its own.
 */
package unnamed;

public interface SourceLocation extends SourceLocator {
}

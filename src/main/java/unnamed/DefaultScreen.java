/*
 * Inherits everything from CommonCallbacksStub and adds no members of its own.
 */
package unnamed;

public class DefaultScreen extends CommonCallbacksStub {
}

/*
 * Empty subclass of StubBase that adds no members of its own.
 */
package unnamed;

class DerivedStub extends StubBase {
}

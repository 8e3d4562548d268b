/*
 * Fixes self() to return this, typed as SelfReturningBase, for call chaining.
 */
package unnamed;

public abstract class SelfReturningBase extends ChainableBase {
  @Override public SelfReturningBase self() {
    return this;
  }
}

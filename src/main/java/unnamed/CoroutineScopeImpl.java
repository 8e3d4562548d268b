/*
 * Holds one fixed coroutine context and hands it out through the scope-holder interface, with a
 * readable string form.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeImpl implements CoroutineScopeHolder {
  private final CoroutineContext coroutineContext;

  public CoroutineScopeImpl(CoroutineContext coroutineContext) {
    this.coroutineContext = coroutineContext;
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }

  @Override
  public String toString() {
    // Produces text such as CoroutineScope(coroutineContext=X), using the context's own string
    // form.
    StringBuilder sb = new StringBuilder();
    sb.append("CoroutineScope(coroutineContext=");
    sb.append(getCoroutineContext());
    sb.append(')');
    return sb.toString();
  }
}

/*
 * Pairs a trace builder with the application process state it belongs to; both are fixed at
 * construction and readable within the package.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.g;

final class ProcessStateTrace {
  protected final g.b traceBuilder;

  protected final ApplicationProcessState processState;

  public ProcessStateTrace(g.b traceBuilder, ApplicationProcessState processState) {
    this.traceBuilder = traceBuilder;
    this.processState = processState;
  }
}

/*
 * Callback that receives one value of type S per call to accept.
 */
package unnamed;

public interface ResultSink<S> {
  void accept(S event);
}

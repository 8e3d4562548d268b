/*
 * Single-method callback that receives a ResultPayload when a result arrives.
 */
package unnamed;

public interface ResultHandler {
    void onResult(ResultPayload payload);
}

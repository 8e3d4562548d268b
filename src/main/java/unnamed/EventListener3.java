/*
 * Callback interface that is given one SIM-swap inbox CAF result on each call.
 */
package unnamed;

public interface EventListener3 {
    void handle(SimSwapInboxResponse.SimSwapInboxResult.SimSwapInboxCaf inboxResult);
}

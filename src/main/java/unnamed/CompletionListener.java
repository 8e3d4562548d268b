/*
 * Single callback with no arguments, notified through onComplete.
 */
package unnamed;

public interface CompletionListener
{
    void onComplete();
}

/*
 * Single-method callback that receives an AppEvent.
 */
package unnamed;

public interface EventListener {

    public void onEvent(AppEvent event);
}

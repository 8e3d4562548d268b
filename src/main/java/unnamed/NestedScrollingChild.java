package unnamed;

/**
 * Declares only enabling, checking and stopping nested scrolling, with no calls to start or
 * dispatch a scroll.
 */
public interface NestedScrollingChild {

  // Stops a nested scroll in progress.
  void stopNestedScroll();

  // Return whether nestedScrolling is enabled for this view.
  boolean isNestedScrollingEnabled();

  // Enable or disable nested scrolling for this view.
  void setNestedScrollingEnabled(boolean enabled);
}

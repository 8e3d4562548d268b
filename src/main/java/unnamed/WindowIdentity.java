package unnamed;

/**
 * Stands for the window a view is attached to; implementations compare equal for views of the
 * same window (WindowIdWrapper).
 */
interface WindowIdentity {
}

/*
 * Listener receiving a rectangle's left, top, right and bottom edges as floats.
 */
package unnamed;

public interface RectChangeListener {
    void onRectChanged(float left, float top, float right, float bottom);
}

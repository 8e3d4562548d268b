/*
 * Converts a float x, y point into a Highlight.
 */
package unnamed;

public interface CoordinateMapper {
    Highlight mapPoint(float x, float y);
}

/*
 * Holds a fixed index together with a float width and height; all three fields are final and set
 * once.
 */
package unnamed;

public class IndexedSize {
    public final int index;
    public final float width;
    public final float height;

    public IndexedSize(int index, float width, float height){
        this.index = index;
        this.width = width;
        this.height = height;
    }
}

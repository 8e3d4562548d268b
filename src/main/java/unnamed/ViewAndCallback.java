/*
 * Holds an InputImage and a Callback together in two public final fields.
 */
package unnamed;

public final class ViewAndCallback implements Payload {
    public final InputImage view;
    public final Callback callback;

    public ViewAndCallback(InputImage view, Callback callback) {
        this.view = view;
        this.callback = callback;
    }
}

/*
 * Request that passes its locator, texts and callback to the base request, keeps the same callback
 * in its own field and starts with both item lists unset (null).
 */
package unnamed;

import java.util.List;

/**
 * Request carrying a callback and optional item lists.
 */
public class CallbackRequest extends BaseRequest {

    final Response2 callback;
    List<PrimaryItem> primaryItems = null;
    List<SecondaryItem> secondaryItems = null;

    public CallbackRequest(SourceLocator sourceLocator, String title, String description, String note, String subtitle, Response2 callback) {
        super(sourceLocator, title, description, note, subtitle, callback);
        this.callback = callback;
    }

    public CallbackRequest(SourceLocator sourceLocator, String title, String subtitle) {
        // Short form: description, note and callback are all passed as null, so the callback field
        // is null too.
        this(sourceLocator, title, null, null, subtitle, null);
    }

}

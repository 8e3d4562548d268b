/*
 * Glide DataFetcher base for a content URI. loadData has the subclass open the data through
 * openData, keeps it in a field and hands it to the callback. cleanup later passes that same
 * object to closeData. Subclasses choose the data type and how it is opened and closed.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.data.DataFetcher;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriFetcher<T> implements DataFetcher<T> {
    private T data;
    private final ContentResolver resolver;
    private final Uri uri;

    public ContentUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
    }

    protected abstract void closeData(T obj) throws IOException;

    @Override
    public void cleanup() {
        T t = this.data;
        if (t != null) {
            try {
                // A failure to close is swallowed, so cleanup does not throw on an IOException.
                closeData(t);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> dataCallback) {
        try {
            this.data = openData(this.uri, this.resolver);
        } catch (FileNotFoundException e) {
            dataCallback.onLoadFailed(e);
            return;
        }
        dataCallback.onDataReady(this.data);
    }

    protected abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}

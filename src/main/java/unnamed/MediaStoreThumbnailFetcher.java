/*
 * Glide fetcher that streams the MediaStore mini thumbnail for an image or video URI. Each query
 * class turns the URI's last path segment into a thumbnail lookup. create combines the chosen
 * query with objects taken from zd3.c(context) and the content resolver into the l47 loader. d
 * opens the stream through that loader, wraps it when an orientation is known, and passes the
 * stream or the error to the callback. b later closes the stream.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MediaStoreThumbnailFetcher implements ns1<InputStream> {

    /**
     * Selects mini-kind image thumbnail rows whose image id equals the URI's last path segment,
     * and returns only the file data column. The id is passed as a selection argument, not joined
     * into the SQL.
     */
    static class ImageThumbnailQuery implements j47 {
        private static final String[] PROJECTION = new String[] { MediaStore.Images.Thumbnails.DATA };
        private final ContentResolver contentResolver;

        ImageThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor a(Uri uri) {
            String path = uri.getLastPathSegment();
            return contentResolver.query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                    MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND + " AND "
                            + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                    new String[] { path }, null /*sortOrder*/);
        }
    }

    /**
     * Same lookup as ImageThumbnailQuery, but against video thumbnails and the video id column.
     */
    static class VideoThumbnailQuery implements j47 {
        private static final String[] PROJECTION = new String[] { MediaStore.Video.Thumbnails.DATA };
        private final ContentResolver contentResolver;

        VideoThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor a(Uri uri) {
            String path = uri.getLastPathSegment();
            return contentResolver.query(
                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION,
                    MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND
                            + " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[] { path }, null /*sortOrder*/);
        }
    }

    /**
     * Fetches zd3.c(context) twice, once for the array pool and once for the first loader
     * argument; the query is passed in unchanged.
     */
    private static MediaStoreThumbnailFetcher create(Context context, Uri uri, j47 query) {
        rj arrayPool = zd3.c(context).e();
        l47 streamLoader = new l47(zd3.c(context).j().g(), query, arrayPool, context.getContentResolver());
        return new MediaStoreThumbnailFetcher(uri, streamLoader);
    }

    public static MediaStoreThumbnailFetcher createForImage(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        ImageThumbnailQuery imageQuery = new ImageThumbnailQuery(resolver);
        return create(context, uri, imageQuery);
    }

    public static MediaStoreThumbnailFetcher createForVideo(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        VideoThumbnailQuery query = new VideoThumbnailQuery(resolver);
        return create(context, uri, query);
    }

    private final l47 loader;
    private final Uri mediaStoreImageUri;

    /**
     * Stream last opened by d, kept so that b can close it. It stays null until d succeeds.
     */
    private InputStream stream;

    MediaStoreThumbnailFetcher(Uri uri, l47 loader) {
        this.mediaStoreImageUri = uri;
        this.loader = loader;
    }

    @Override
    public void d(Priority priority, ns1.a<? super InputStream> data) {
        try {
            stream = openStream();
        } catch (FileNotFoundException exception) {
            data.c(exception);
            return;
        }
        data.f(stream);
    }

    private InputStream openStream() throws FileNotFoundException {
        InputStream inputStream = loader.d(mediaStoreImageUri);

        // -1 means no orientation. Orientation is only looked up when a stream was opened, and the
        // stream is only wrapped when it is known. Example: a value of 90 wraps the stream in uj2
        // with 90.
        int orientation = -1;
        if (inputStream != null) {
            orientation = loader.a(mediaStoreImageUri);

        }

        if (orientation != -1) {
            inputStream = new uj2(inputStream, orientation);
        }

        return inputStream;
    }

    @Override
    public DataSource e() {
        return DataSource.LOCAL;
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }


    @Override
    public void cancel() {
    }

    @Override
    public void b() {
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException ignored) {

            }
        }
    }

}

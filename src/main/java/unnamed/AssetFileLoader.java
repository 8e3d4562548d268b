/*
 * Lets Glide's asset path fetcher load assets as ParcelFileDescriptor data. The parent passes the
 * asset manager and path to loadResource. loadResource opens the asset as an AssetFileDescriptor
 * and hands back the descriptor it wraps. close releases that descriptor once the fetch is
 * finished with it.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetPathFetcher;
import java.io.IOException;

/**
 * Opens assets from an {@link AssetManager} as {@link ParcelFileDescriptor}s.
 */
public class AssetFileLoader extends AssetPathFetcher<ParcelFileDescriptor> {

    public AssetFileLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    protected ParcelFileDescriptor loadResource(AssetManager manager, String assetPath) throws IOException {
        // openFd needs the asset to be stored uncompressed in the package; otherwise it throws,
        // and that failure surfaces as this method's IOException.
        return manager.openFd(assetPath).getParcelFileDescriptor();
    }
}

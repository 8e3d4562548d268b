package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens assets from an {@link AssetManager} as {@link ParcelFileDescriptor}s.
 */
public class AssetFileLoader extends AssetFetcher<ParcelFileDescriptor> {

    public AssetFileLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected void closeResource(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    /**
     * openFd fails with an IOException for compressed assets. Only the ParcelFileDescriptor is
     * returned, so the asset's start offset and length are dropped.
     */
    @Override
    protected ParcelFileDescriptor openFileDescriptor(AssetManager manager, String assetPath) throws IOException {
        return manager.openFd(assetPath).getParcelFileDescriptor();
    }
}

package unnamed;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureHelper {
    /**
     * Each call returns a new holder, even for the same texture.
     */
    public static final SurfaceTextureWrapper.SurfaceTextureHolder wrap(SurfaceTexture receiver$0) {
        Intrinsics.h(receiver$0, "receiver$0");
        return new SurfaceTextureWrapper.SurfaceTextureHolder(receiver$0);
    }

}

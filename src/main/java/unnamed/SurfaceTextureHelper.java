/*
 * Wraps a SurfaceTexture in a new SurfaceTextureWrapper.SurfaceTextureHolder. A null argument
 * fails Kotlin's parameter check and throws.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceTextureHelper {
    public static final SurfaceTextureWrapper.SurfaceTextureHolder wrap(SurfaceTexture receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return new SurfaceTextureWrapper.SurfaceTextureHolder(receiver$0);
    }

}

/*
 * Static helpers that write a Size or SizeF into a Bundle under a key. Intrinsics rejects a null
 * bundle or key with an exception first, while a null value is passed on to the Bundle as given.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;
import kotlin.jvm.internal.Intrinsics;

final class BundleSizes {
  public static final void putSize(Bundle bundle, String key, Size value) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    Intrinsics.checkNotNullParameter(key, "key");
    bundle.putSize(key, value);
  }

  public static final void putSizeF(Bundle bundle, String key, SizeF value) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    Intrinsics.checkNotNullParameter(key, "key");
    bundle.putSizeF(key, value);
  }

  public static final BundleSizes INSTANCE = new BundleSizes();

  private BundleSizes() {
  }
}

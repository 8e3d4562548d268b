/*
 * Stamps a watermark on a file. It configures the held WaterMarkUtil builder with the CAF number,
 * location, POS details and new-style flag, then builds it and executes it with the caller's
 * Continuation.
 */
package unnamed;

import android.location.Location;

import com.cyvobex.utility.watermark.WaterMarkUtil;
import kotlin.coroutines.Continuation;

public final class WaterMarkGenerator {
   private final WaterMarkUtil.Builder builder;

   public final Object generate(String fileName, String cafNumber, Location location, String posCode, String posName, boolean newWaterMarkEnabled, Continuation<? super String> continuation) {
      WaterMarkUtil.Builder cafBuilder = this.builder.setCafNumber(cafNumber);
      // The location is passed to checkNotNull before setLocation, so callers must supply a
      // non-null location.
      Intrinsics.checkNotNull(location);
      return cafBuilder.setLocation(location).setPosCode(posCode).setPosName(posName).isNewWaterMarkEnabled(newWaterMarkEnabled).build().execute(fileName, continuation);
   }

   public WaterMarkGenerator(WaterMarkUtil.Builder waterMarkUtilBuilder) {
      this.builder = waterMarkUtilBuilder;
   }
}

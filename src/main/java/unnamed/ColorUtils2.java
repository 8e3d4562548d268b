/*
 * Static color helpers built on AndroidX ColorUtils and Material attribute resolution. Theme
 * attributes become color ints either with a fallback (getThemeColor) or by throwing when
 * unresolved (the resolveOrThrow variants). The blend methods scale an overlay's alpha before
 * compositing it onto a background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils2 {
   public static int modulateAlpha(int color, int alpha) {
      // Scales the existing alpha rather than replacing it. Alpha 200 with alpha 128 gives
      // 200*128/255 = 100, because integer division truncates.
      return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
   }

   public static int getThemeColor(Context context, int attr, int defaultColor) {
      TypedValue value = MaterialAttributes.resolve(context, attr);
      if(value != null) {
         // Only the raw data of the resolved attribute is taken as the color. The default is kept
         // only when resolution returns null.
         defaultColor = value.data;
      }

      return defaultColor;
   }

   public static int blendColors(int backgroundColor, int overlayColor, float overlayAlpha) {
      // overlayAlpha multiplies the overlay's own alpha and the result is rounded. Alpha 255 with
      // 0.5f gives round(127.5) = 128.
      return compositeColors(backgroundColor, ColorUtils.setAlphaComponent(overlayColor, Math.round((float)Color.alpha(overlayColor) * overlayAlpha)));
   }

   public static int blendViewColors(View view, int backgroundAttr, int overlayAttr, float overlayAlpha) {
      return blendColors(getViewThemeColor(view, backgroundAttr), getViewThemeColor(view, overlayAttr), overlayAlpha);
   }

   public static int getThemeColorByName(Context context, int attr, String errorName) {
      return MaterialAttributes.resolveOrThrow(context, attr, errorName);
   }

   public static int getViewThemeColor(View view, int attr) {
      return MaterialAttributes.resolveOrThrow(view, attr);
   }

   public static int getViewThemeColorOrDefault(View view, int attr, int defaultColor) {
      return getThemeColor(view.getContext(), attr, defaultColor);
   }

   public static boolean isLightColor(int color) {
      boolean light;
      // Zero (fully transparent black) counts as dark without computing luminance. Otherwise
      // luminance must be strictly above 0.5, so exactly 0.5 is not light.
      if(color != 0 && ColorUtils.calculateLuminance(color) > 0.5D) {
         light = true;
      } else {
         light = false;
      }

      return light;
   }

   public static int compositeColors(int backgroundColor, int overlayColor) {
      // ColorUtils takes the overlay first, hence the swapped order.
      return ColorUtils.compositeColors(overlayColor, backgroundColor);
   }
}

/*
 * Interpolates two packed ARGB colours for property animation: each colour channel is scaled to
 * 0–1, passed through a 2.2 power curve, blended linearly by the fraction and mapped back, while
 * alpha is blended on its plain 0–1 value. The evaluator holds no state, so one shared instance is
 * handed out through getInstance.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator<Integer> {
    /**
     * Safe to share because evaluate reads and writes no fields.
     */
    private static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        float startA = (startInt >> 24 & 0xff) / 255.0F;
        int endInt = endValue;
        // Colour channels are blended in linear space (gamma 2.2), alpha is blended directly.
        float startR = (float) Math.pow((startInt >> 16 & 0xff) / 255.0F, 2.2);
        float startG = (float) Math.pow((startInt >> 8 & 0xff) / 255.0F, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0F, 2.2);
        float endR = (float) Math.pow((endInt >> 16 & 0xff) / 255.0F, 2.2);
        float endG = (float) Math.pow((endInt >> 8 & 0xff) / 255.0F, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0F, 2.2);
        // 0.4545… is 1/2.2, so this undoes the curve applied above before scaling back to 0–255.
        float red = (float) Math.pow(startR + (endR - startR) * fraction, 0.45454545454545453) * 255.0F;
        float green = (float) Math.pow(startG + (endG - startG) * fraction, 0.45454545454545453) * 255.0F;
        float blue = (float) Math.pow(startB + fraction * (endB - startB), 0.45454545454545453) * 255.0F;
        // Alpha is produced already shifted into bits 24–31; e.g. start alpha 0x00, end 0xFF and
        // fraction 0.5 give round(127.5) = 128, stored as 0x80 << 24.
        int alpha = Math.round((startA + ((endInt >> 24 & 0xff) / 255.0F - startA) * fraction) * 255.0F) << 24;
        // Each channel is rounded on its own and sits in its own byte, so OR-ing them rebuilds the
        // packed colour.
        return Math.round(red) << 16 | alpha | Math.round(green) << 8 | Math.round(blue);
    }

    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }
}

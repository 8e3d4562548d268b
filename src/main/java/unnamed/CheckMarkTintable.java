package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Interface for views whose check mark drawable can be tinted.
 *
 */
public interface CheckMarkTintable {
    /**
     * Sets the tint list of the check mark drawable.
     *
     * @param tint the tint to apply
     */
     void setSupportCheckMarkTintList(ColorStateList tint);

    /**
     * Sets the blending mode used to apply the tint to the check mark drawable.
     *
     * @param tintMode the blending mode
     */
    void setSupportCheckMarkTintMode(android.graphics.PorterDuff.Mode tintMode);

}

/*
 * Static helper that passes an autofill id to a ViewStructure by calling its setter directly.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;

/**
 * Access to the autofill APIs.
 */
public final class AutofillCompat {

  public static void setAutofillId(ViewStructure viewStructure, AutofillId autofillId) {
    viewStructure.setAutofillId(autofillId);
  }
}

/*
 * Stand-in for the card reader's native library (libft_ePayPOSNDK, which ships with the phone
 * build only), not that library: its work is the card-reader SDK's, whose stand-in is
 * stubs/com/zenlevex/epaypos/sdk. Registering this shadow (robolectric.properties) makes Robolectric
 * instrument ACPLSdkHelper, which turns the System.loadLibrary of its static block into a no-op in
 * every run; the helper's own code runs unchanged.
 */
package standin;

import com.garnerex.aeps.feature.microatm.acpl.ACPLSdkHelper;

import org.robolectric.annotation.Implements;

@Implements(ACPLSdkHelper.class)
public class ShadowACPLSdkHelper {
}

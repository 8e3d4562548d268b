/*
 * Turns an activity result into at most one onDataProcessed call, naming which image came back and
 * carrying its file path. The callback's third argument is always null.
 */
package com.zalmevex.agilelabs.simswap.helper;

import android.content.Intent;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ImageHelper {
    public final void onActivityResult(int requestCode, int resultCode, Intent data, Function3<? super String, ? super String, ? super String, Unit> onDataProcessed) {
        Intrinsics.checkNotNullParameter(onDataProcessed, "onDataProcessed");
        // -1 is Activity.RESULT_OK. Any other result code returns here without calling the
        // callback.
        if (resultCode != -1) {
            return;
        }
        if (requestCode != 271) {
            if (requestCode != 310) {
                // Codes 304 and 305 map to the POI front and back image keys, reading the "path"
                // extra; every unlisted code is ignored. For example, code 305 with path "/a.jpg"
                // yields ("poi_back_image", "/a.jpg", null).
                switch (requestCode) {
                    case 304:
                        Intrinsics.checkNotNull(data);
                        onDataProcessed.invoke("poi_front_image", data.getStringExtra("path"), null);
                        return;
                    case 305:
                        Intrinsics.checkNotNull(data);
                        onDataProcessed.invoke("poi_back_image", data.getStringExtra("path"), null);
                        return;
                    default:
                        return;
                }
            }

            // Reached only for code 310. Like 304 and 305, it throws if data is null.
            Intrinsics.checkNotNull(data);
            onDataProcessed.invoke("damage_sim_image", data.getStringExtra("path"), null);
            return;
        }

        // Code 271 alone tolerates null data, passing a null path, and it reads the
        // SubscriberImage extra rather than "path".
        onDataProcessed.invoke("user_image", data != null ? data.getStringExtra("SubscriberImage") : null, null);
    }
}

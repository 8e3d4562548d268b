/*
 * A stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), not the
 * library: the entry point that starts a multipart upload request. The request itself runs on
 * OkHttp (see common/ANRequest).
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /**
     * The library sets up its shared client here; the stand-in's requests make their own OkHttp
     * client, so there is nothing to prepare.
     */
    public static void initialize(android.content.Context context) {
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}

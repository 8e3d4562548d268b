/*
 * Host-side operations that WebAppInterface forwards page requests to: camera and biometric
 * capture, profile and circle lookups, navigation and browser launches.
 */
package com.zalmevex.apblib.webview;

public interface CommonWebviewListener {

    void openCamera();

    void setCameraCallTypeData(String type);

    void scanBiometric(String type);

    void scanFaceBiometric(String type, String trackData);

    void setCallTypeData(String type, String RDServiceTag);

    void fetchProfile();

    void deleteImage(String imgName);

    String fetchCircle();

    void goBack();

    void reloadPage();

    void upgradeFaceAuthApp();
    void openExternalBrowser(String url);
}

/*
 * Callbacks for opening the camera, opening a local image, and reporting upload results.
 */
package com.raltetor.hospital.kitchen_waste.view;

public interface OnWastePicGroupViewListen {
    void openCameraListen();
    void openLocaImgsListen(int position);
    void upQiNiuComplete(boolean isSucces, String filePath);
}

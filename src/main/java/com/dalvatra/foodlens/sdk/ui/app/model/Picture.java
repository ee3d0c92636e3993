/*
 * Wraps a camera PictureResult and passes its image bytes and rotation through unchanged on each
 * call.
 */
package com.dalvatra.foodlens.sdk.ui.app.model;

import com.otaliastudios.cameraview.PictureResult;

public class Picture {
    private PictureResult result;

    public Picture(PictureResult result) {
        this.result = result;
    }

    public byte[] getData() {
        return result.getData();
    }

    public int getRotation() {
        return result.getRotation();
    }
}

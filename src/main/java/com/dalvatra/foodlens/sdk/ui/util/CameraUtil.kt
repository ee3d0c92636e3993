/*
 * Reports, through the legacy Camera API, whether the first camera that does not face back can
 * have its shutter sound disabled.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.hardware.Camera

object CameraUtil {

    /**
     * 전면 카메라가 shutter sound 끌 수 있는지 체크함.
     */
    fun canDisableShutterSound(): Boolean = Camera.getNumberOfCameras().let { numberOfCameras ->
        var canDisableShutter: Boolean = true

        var cameraId: Int = 0
        while (cameraId < numberOfCameras) {
            val info: Camera.CameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_BACK) {
                //전면 카메라의 경우
                canDisableShutter = info.canDisableShutterSound
                break
            }
            ++cameraId
        }

        // Stays true when every camera faces back or there is no camera.
        canDisableShutter
    }

}

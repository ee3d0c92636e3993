/*
 * Shows a camera screen with two states switched by showCamera: the live preview, and the last
 * saved photo with retake and use buttons. A capture writes a JPEG into the cache directory and,
 * once it is saved, switches to the photo state; the use button returns that file's uri as the
 * activity result and finishes. Both close buttons finish without setting a result.
 */
package com.galrira.android.app.thehealth.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galrira.android.app.thehealth.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import unnamed.ActivityAiCameraBinding
import unnamed.Logger

/**
 * The AI camera: a CameraX preview, a capture shown for a check, and the photo handed back to the
 * page's request (extra "imageUri"; MainActivity's AiCameraResultCoroutine). Close cancels.
 */
@AndroidEntryPoint
class AiCameraActivity : BaseActivity() {
    private val TAG = "AiCameraActivity"

    lateinit var binding: ActivityAiCameraBinding
    private lateinit var controller: LifecycleCameraController
    /**
     * Set only after a capture is saved; a retake keeps the previous file here until the next save
     * replaces it.
     */
    private var photo: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_camera)
        binding.setActivity(this)
        binding.tvDes.text = getString(R.string.ai_camera_des)
        binding.tvDes2.text = getString(R.string.ai_camera_des)
        controller = LifecycleCameraController(this)
        // Bound to this activity's lifecycle, the camera opens and closes with the screen, with no
        // explicit release.
        controller.bindToLifecycle(this)
        binding.preview.controller = controller

        binding.ivCapture.setOnClickListener { capture() }
        binding.ivFlash.setOnClickListener {
            // Only ON and OFF alternate: AUTO, or any other mode, turns to ON on the first tap.
            controller.imageCaptureFlashMode =
                if (controller.imageCaptureFlashMode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
            binding.ivFlash.isSelected = controller.imageCaptureFlashMode == ImageCapture.FLASH_MODE_ON
        }
        binding.ivReCapture.setOnClickListener { showCamera(true) }
        binding.tvPhotoUse.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("imageUri", Uri.fromFile(photo)))
            finish()
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.ivClose2.setOnClickListener { finish() }
        showCamera(true)
    }

    private fun showCamera(camera: Boolean) {
        binding.cameraView.visibility = if (camera) View.VISIBLE else View.GONE
        binding.capturePreview.visibility = if (camera) View.GONE else View.VISIBLE
    }

    private fun capture() {
        // A millisecond timestamp names each file, so successive captures don't overwrite each
        // other.
        val file = File(cacheDir, "ai_camera_${System.currentTimeMillis()}.jpg")
        controller.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Runs on the main executor given above, so the views can be changed here
                // directly.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    photo = file
                    binding.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(file.path))
                    showCamera(false)
                }

                // A failed capture is only logged, and the screen stays on the preview.
                override fun onError(exception: ImageCaptureException) {
                    Logger.log(TAG, "capture error: ${exception.message}")
                }
            })
    }
}

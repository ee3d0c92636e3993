/*
 * Starts the image pick, camera capture and crop screens with startActivityForResult, and reads
 * their results back from files in the "images" cache folder. Callers tell results apart by
 * REQUEST_PICK, REQUEST_CAPTURE or the request code they pass to goResultCrop. The expected order
 * is pick or capture first, then goResultCrop with the returned intent, then getCropBitmap or
 * getCropResult. getResultBitmap and getCropBitmap delete their cache file after a successful
 * read, so each result can be read only once.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider

object Crop {
    /**
     * Request codes that callers match in onActivityResult to tell pick and capture results apart.
     */
    val REQUEST_PICK = 9162
    val REQUEST_CAPTURE = 9164
    val REQUEST_CROP = 6709
    val KEY_CROP_RESULT = "KEY_CROP_RESULT"

    fun goResultPick(activity: Activity) {
        Intent(Intent.ACTION_PICK).run {
            type = "vnd.android.cursor.dir/image"
            data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // The picked image is expected to be copied into temp_photo.jpg, the same cache file
            // that getResultBitmap reads.
            putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(BitmapCache.createCacheFile(activity, "images", "temp_photo.jpg")))
            activity.startActivityForResult(this, REQUEST_PICK)
        }
    }

    fun goResultCapture(activity: Activity, authority: String) {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).run {
            val file = BitmapCache.createCacheFile(activity, "images", "temp_photo.jpg")
            // The `!!` throws if the cache file could not be created, and the authority must match
            // a FileProvider declared in the manifest.
            putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, file!!))
            // These grants let the camera app write into the content Uri it was given.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(this, REQUEST_CAPTURE)
        }
    }

    /**
     * @param resultIntent   result of image pick or camera.
     */
    fun goResultCrop(activity: Activity, requestCode: Int, resultIntent: Intent) {
        val intent = Intent(activity, CropImageActivity::class.java)
        intent.putExtra(Extra.RESULT_INTENT, resultIntent)
        // Equal X and Y values ask the crop screen for a square aspect.
        intent.putExtra(Extra.ASPECT_X, 1024)
        intent.putExtra(Extra.ASPECT_Y, 1024)
        activity.startActivityForResult(intent, requestCode)
    }

    fun getCropBitmap(context: Context): Bitmap? {
        // The bitmap is read before `also` runs delete(), so the caller still gets it after the
        // file is gone, and the result is null when create returns null.
        return BitmapCache.create(context, "images", "temp_crop_photo.jpg")?.run {
            bitmap.also {
                delete()
            }
        }
    }

    fun getResultBitmap(context: Activity, resultIntent: Intent): Bitmap? {
        return BitmapCache.create(context, "images", "temp_photo.jpg")?.run {
            try {
                // The cache file is deleted only on success, and on any exception the trace is
                // printed and null is returned with the file kept.
                CropUtil.getResultBitmap(context, resultIntent, CropImage.getMaxImageSize(), cacheFile)
                    .also { _ ->
                        delete()
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun getCropResult(resultIntent: Intent?): CropResult? {
        // Returns null when the intent is null or has no crop result extra.
        return resultIntent?.getParcelableExtra(KEY_CROP_RESULT) as CropResult?
    }

    interface Extra {
        companion object {
            val ASPECT_X = "aspect_x"
            val ASPECT_Y = "aspect_y"
            val MAX_X = "max_x"
            val MAX_Y = "max_y"
            val RESULT_INTENT = "RESULT_INTENT"
            val CROP_OUTPUT = "CROP_OUTPUT"
        }
    }
}

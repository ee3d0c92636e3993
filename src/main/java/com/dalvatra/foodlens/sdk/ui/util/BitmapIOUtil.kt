/*
 * Moves bitmaps between memory, app-private files and the shared image collection. saveMediaStore
 * accepts either a Bitmap, which it compresses first, or encoded bytes. From the bytes it reads
 * the bounds, decodes the image, applies the EXIF orientation as a rotation and stores a JPEG
 * named after the save time. Below Android Q it uses insertImage, sets DATE_TAKEN on the new row
 * and broadcasts a media scan. On Q and later it inserts a pending row, writes into it and then
 * clears the pending flag.
 */
package com.dalvatra.foodlens.sdk.ui.util

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object BitmapIOUtil {

    /**
     * Allocates a buffer of the file length, truncated to Int, and fills it with a single read
     * call. If reading throws, the trace is printed and the same buffer is returned anyway.
     */
    fun readContentIntoByteArray(file: File): ByteArray? {
        var bFile: ByteArray? = ByteArray(file.length().toInt())
        try {
            //convert file into array of bytes
             val fileInputStream = FileInputStream(file)
             fileInputStream.read(bFile);
             fileInputStream.close();
        }
        catch (e : Exception) {
            e.printStackTrace()
        }
        return bFile
    }

        /**
         * Writes a quality-100 JPEG to filesDir/path/fileName, creating missing directories first.
         * It returns the absolute path even when compress threw.
         */
        @JvmStatic
        fun saveBitmap2File(context: Context, bitmap: Bitmap, path: String, fileName: String?): String {
            // instantiate the file
            val dirPath = context.filesDir.absolutePath + "/" + path
            val dir = File(dirPath)
            if(! dir.exists())
                dir.mkdirs()
            val file = File(dir, fileName)
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            } catch (e: IOException) {
                Log.e("IOException", e.message)
            } finally {
                // Closing happens in finally, so the stream is released whether or not compress
                // failed.
                try {
                    fileOutputStream?.let {
                        it.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file.absolutePath
        }

    /**
     * This Method is compatible on Android 10
     */
    fun saveMediaStore(activity: Activity, bitmap: Bitmap, format: Bitmap.CompressFormat?, quality: Int) {
        // Encodes with the caller's format and quality, then passes the bytes to the byte-array
        // overload, which decodes them again.
        val stream = ByteArrayOutputStream()
        bitmap.compress(format, quality, stream)
        saveMediaStore(activity, stream.toByteArray())
    }

    fun saveMediaStore(activity: Activity, array: ByteArray?) {
        val stream = ByteArrayInputStream(array)
        // Read Only Bounds
        val bitmapOptionsR = BitmapFactory.Options()
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        bitmapOptionsR.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, bitmapOptionsR)

        // Option Setting
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds = false

        //Bitmap Rotation
        val width = bitmapOptionsR.outWidth
        val height = bitmapOptionsR.outHeight

        //Rotation
        stream.reset()
        val bitmapSrc = BitmapFactory.decodeStream(stream, null, bitmapOptions)
        var rotationAngle = 0
        try {
            // EXIF is read from a fresh stream over the same bytes. A missing or unreadable
            // orientation leaves the angle at 0.
            val exif = ExifInterface(ByteArrayInputStream(array))
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the three pure rotations are mapped. Flipped or transposed orientations fall
            // through to 0.
            rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val matrix = Matrix()
        // createBitmap maps the source bounds through this matrix. For example, 90 degrees turns a
        // 4000x3000 source into a 3000x4000 result.
        matrix.postRotate(rotationAngle.toFloat(), width.toFloat(), height.toFloat())

        // The !! throws if the bytes cannot be decoded. This line is outside any try, so the
        // exception reaches the caller.
        val rotatedBitmap = Bitmap.createBitmap(bitmapSrc!!, 0, 0, width, height, matrix, true)

        //외부 저장소 중에서 쉽게 찾을 수 있는 사진 폴더에 저장한다
        val timestamp = System.currentTimeMillis()

        val date = Date(timestamp)
        // The name is the save time's digits in yyyyMMdd_HHmmss form, using the default locale.
        // Two saves in the same second get the same name.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        val fileName = sdf.format(date)

        val cr = activity.applicationContext.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATE_TAKEN, timestamp)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

        try {
            // IS_PENDING and VOLUME_EXTERNAL_PRIMARY are used only on the Q-and-later branch.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val filePath = MediaStore.Images.Media.insertImage(cr, rotatedBitmap, fileName, fileName)
                if (filePath == null) {
                    Log.d("BitmapIOUtil", "Image insert path null!!")
                    return
                }

                // insertImage returns a content URI string. Its trailing id selects the new row,
                // so DATE_TAKEN and MIME_TYPE can be set on it.
                val selectionArgsPdf = arrayOf("" + ContentUris.parseId(Uri.parse(filePath)))
                val fileUri = Uri.parse(filePath)
                cr.update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values,
                    MediaStore.Images.Media._ID + "=?", selectionArgsPdf)

                // 미디어 스캔
                val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri)
                scanFileIntent.data = fileUri
                // Asks the media scanner to index the inserted image.
                activity.sendBroadcast(scanFileIntent)
            }
            else {
                // A row flagged pending is hidden from other apps while its bytes are written.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)

                val imageUri = cr.insert(
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                    values
                )!!

                cr.openFileDescriptor(imageUri, "w", null)!!.use {
                    FileOutputStream(it.fileDescriptor).use {
                        // The image is always written as a quality-100 JPEG, whatever format was
                        // passed to the Bitmap overload.
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.close()
                    }
                }

                // Clearing the flag publishes the image. If anything threw before this point, the
                // row stays pending.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                cr.update(imageUri, values, null, null)
            }
        }
        catch (e : Exception) {
            // Any exception in either branch ends the save with nothing logged.
            return
        }
    }

}

/*
 * Both public methods work on one cache file. getOrientation always copies the picked image into
 * it before reading EXIF. getResultBitmap copies only when the file is empty, so after
 * getOrientation it decodes the same copy. Every step throws IOException upward instead of
 * catching it.
 */
package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The picked image (the result intent's data) copied into the crop cache file, its EXIF turn and its bitmap. */
public class CropUtil {

    /** The degrees the picked image is turned by, from its EXIF orientation. */
    public static int getOrientation(Activity activity, Intent resultIntent, File file) throws IOException {
        copy(activity, resultIntent, file);
        // Only the three plain rotations map to degrees; mirrored or transposed orientations, like
        // a missing tag, give 0.
        switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The picked image, sampled down so that neither side is over maxSize. */
    public static Bitmap getResultBitmap(Activity activity, Intent resultIntent, int maxSize, File file) throws IOException {
        // length() is 0 for both an empty and a missing file, and either triggers the copy.
        if (file.length() == 0) {
            copy(activity, resultIntent, file);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first decode reads only the size and allocates no pixels; an undecodable file leaves
        // the sizes at -1, which ends the loop below at once.
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles until both sides fit. For example, 4000x3000 with maxSize 1024
        // goes 1, 2, 4, giving 1000x750.
        while (bounds.outWidth / options.inSampleSize > maxSize || bounds.outHeight / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static void copy(Activity activity, Intent resultIntent, File file) throws IOException {
        // Without an intent or data URI nothing is copied, and the file keeps what it had.
        Uri uri = resultIntent != null ? resultIntent.getData() : null;
        if (uri == null) {
            return;
        }
        // FileOutputStream truncates the file; try-with-resources closes both streams even when a
        // read fails.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // A null stream from the resolver skips the loop and leaves the file empty.
            while (in != null && (read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}

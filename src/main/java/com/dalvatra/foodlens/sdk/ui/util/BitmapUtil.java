/*
 * Static bitmap helpers for decoding from assets, app files, resources, drawables and Base64 text,
 * and for saving as JPEG or PNG. Other helpers scale, center-crop, pad into prediction squares,
 * rotate, recolor, render text and cut masks. No state is shared; several methods may return the
 * very object passed in.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Decodes an asset into a mutable ARGB_8888 bitmap with alpha enabled, ready for drawing or
     * setPixels; an asset that cannot be opened or decoded gives null.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName, int sample, boolean isOpaque) {
        AssetManager assetManager = context.getAssets();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Zero decodes at stored size with density scaling off; any other value becomes
        // inSampleSize, so 2 turns a 400x300 asset into 200x150.
        if(sample == 0) {
            options.inScaled = false;
        } else {
            options.inSampleSize = sample;
        }
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        InputStream istr;

        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr, null, options);
            istr.close();

            if(bitmap == null) {
                return null;
            }

            // inMutable is only a request. If the decoder still returns an immutable bitmap, a
            // mutable copy replaces it and the decoded one is recycled.
            if(!bitmap.isMutable()) {
                Bitmap temp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = temp;
            }

            bitmap.setHasAlpha(true);
        } catch (IOException e) {
        }
        return bitmap;
    }

    public static String getPathFromSystemPath(Context context, String strDir) {
        // strDir is appended without a separator, so it needs its own leading slash: "/img/a.png"
        // gives the files directory path plus /img/a.png.
        return context.getFilesDir().getAbsolutePath() + strDir;
    }

    public static Bitmap getBitmapFromSystemPath(Context context, String strDir, boolean isOpaque) {
        File path = context.getFilesDir();
        String strImagePath = path.getAbsolutePath() + strDir;
        return getBitmapFromFile(strImagePath, isOpaque);
    }

    public static Bitmap getBitmapFromFile(String strPath, boolean isOpaque) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(strPath, options);
        return bitmap;
    }

    /**
     * Writes JPEG at quality 90, which drops transparency, into dirName under the files directory,
     * creating it when absent. The path is returned even if opening the stream failed, so it does
     * not prove the file was written.
     */
    public static String saveBitmap2File(Context context, Bitmap bitmap, String dirName, String filename) {
        String forlderPath = context.getFilesDir().getAbsolutePath() + "/" + dirName;

        File path = new File(forlderPath);
        if(!path.exists()) {
            path.mkdirs();
        }

        File mediaFile = new File(path, filename);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(mediaFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            Log.e("IOException", e.getMessage());
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mediaFile.getAbsolutePath();
    }

    public static String saveBitmapToRawPath(Bitmap bitmap, String dirName, String filename) {
        // dirName is used as given, not under the files directory, and is not created. PNG is
        // lossless, so quality 80 has no effect.
        File mediaFile = new File(dirName, filename);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(mediaFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
        } catch (IOException e) {
            Log.e("IOException", e.getMessage());
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return mediaFile.getAbsolutePath();
    }

    public static Bitmap getBitmapFromResId(Context context, int resId) {
        Bitmap result;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        result = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return result;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned directly, not copied, so recycling the result
        // also affects the drawable.
        if(drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            if(bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables without an intrinsic size, such as solid colors, report zero or less and are
        // rendered into a 1x1 bitmap instead.
        if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap resizeBitmap(Bitmap bmp, float ratio) {
        // ratio is a divisor: 2 turns 400x300 into 200x150 and 0.5 into 800x600; exactly 1 returns
        // the same object.
        if(ratio == 1.0f) {
            return bmp;
        }

        return Bitmap.createScaledBitmap(bmp, (int) (bmp.getWidth() / ratio), (int) (bmp.getHeight() / ratio), true);
    }

    public static Bitmap resizeBitmapWithSize(Bitmap origin, float compareWidth) {
        float tempDenseWidth = origin.getWidth();
        float tempDenseHeight = origin.getHeight();
        // The shorter side becomes compareWidth and the other keeps the aspect ratio: 800x600 with
        // 300 gives 400x300.
        if(tempDenseWidth > tempDenseHeight) {
            float tempRatio = compareWidth / tempDenseHeight;
            tempDenseWidth = tempDenseWidth * tempRatio;
            tempDenseHeight = compareWidth;
        } else {
            float tempRatio = compareWidth / tempDenseWidth;
            tempDenseHeight = tempDenseHeight * tempRatio;
            tempDenseWidth = compareWidth;
        }

        Log.d("multi", "resize: " + tempDenseWidth + "/" + tempDenseHeight);
        return Bitmap.createScaledBitmap(origin, (int)tempDenseWidth, (int)tempDenseHeight, true);

    }

    /**
     * Builds a white square whose side is the longer image side, or compareSize if larger. The
     * image is centered along its short axis, and the square is scaled down to destSize only when
     * bigger.
     */
    public static Bitmap resizePredictBitmap(Bitmap bitmap, int compareSize, int destSize) {
        int cropSize = 0;
        if(bitmap.getWidth() > bitmap.getHeight()) {
            cropSize = bitmap.getWidth();
        } else {
            cropSize = bitmap.getHeight();
        }

        if(cropSize < compareSize) {
            cropSize = compareSize;
        }

        Bitmap resultBitmap = Bitmap.createBitmap(cropSize, cropSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        Log.d("cropSize", resultBitmap.getWidth() + " " + resultBitmap.getHeight());

        canvas.drawColor(Color.WHITE);

        int tempMax = cropSize / 2;
        int left = 0, top = 0;

        // Both axes are centered only when both sides are under compareSize; otherwise the longer
        // side fills cropSize with offset 0. 600x400 with compareSize 300 gives top 100, left 0,
        // and 224 shrinks it to 224x224.
        if(bitmap.getWidth() < compareSize && bitmap.getHeight() < compareSize) {
            left = tempMax - (bitmap.getWidth() / 2);
            top = tempMax - (bitmap.getHeight() / 2);
        } else {
            if(bitmap.getWidth() > bitmap.getHeight()) {
                top = tempMax - (bitmap.getHeight() / 2);
                left = 0;
            } else {
                left = tempMax - (bitmap.getWidth() / 2);
                top = 0;
            }
        }
        canvas.drawBitmap(bitmap, left, top, null);

        if(cropSize > destSize) {
            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, destSize, destSize, true);
        }

        return resultBitmap;
    }

    public static Bitmap resizeBitmap(Bitmap origin, int resizeWidth, int resizeHeight) {
        // Sizes below 1 are raised to 1 because createScaledBitmap rejects zero or negative sizes.
        if(resizeWidth < 1) {
            resizeWidth = 1;
        }

        if(resizeHeight < 1) {
            resizeHeight = 1;
        }
        return Bitmap.createScaledBitmap(origin, resizeWidth, resizeHeight, true);
    }

    public static Bitmap resizeBitmap(Bitmap origin, int compareWidth, boolean isWidth) {
        // With isWidth false, compareWidth becomes the divisor of resizeBitmap(Bitmap, float), so
        // 2 halves the image.
        if(!isWidth) {
            return BitmapUtil.resizeBitmap(origin, compareWidth);
        }

        int fullWidth = origin.getWidth();
        int fullHeight = origin.getHeight();
        int resultWidth = fullWidth;
        int resultHeight = fullHeight;

        // Scale up only when the longer side is shorter than compareWidth
        if(fullWidth > fullHeight) {
            // 400x300 with compareWidth 800 gives 800x600, while 300 keeps the original size;
            // squares take the else branch.
            if(compareWidth > fullWidth) {
                resultWidth = compareWidth;
                resultHeight = (int) (fullHeight * ((float) compareWidth / fullWidth));
            }
        } else {
            if(compareWidth > fullHeight) {
                resultWidth = (int) (fullWidth * ((float) compareWidth / fullHeight));
                resultHeight = compareWidth;
            }
        }
        return Bitmap.createScaledBitmap(origin, resultWidth, resultHeight, true);
    }

    // Crops the centered square whose side is the shorter dimension
    public static Bitmap cropCenterWithShortWidth(Bitmap originBmp) {
        int width = originBmp.getWidth();
        int height = originBmp.getHeight();
        if(width != height) {
            int left = 0;
            int top = 0;
            if(width > height) {
                // Integer division runs before the cast: 401x300 gives left 200-150=50 and a
                // 300x300 crop. In portrait, width stays the side and only top moves.
                left = (int) ((float) (width / 2) - height / 2);
                width = height;
            } else {
                top = (int) ((float) (height / 2) - width / 2);
            }
            originBmp = Bitmap.createBitmap(originBmp, left, top, width, width);
        }
        return originBmp;
    }

    public static Bitmap cropCenterBitmapWithScale(Bitmap originBmp, float ratio) {
        if(originBmp == null) {
            return null;
        }
        float cropWidth, cropHeight, fullWidth, fullHeight, tempLeft = 0, tempTop = 0;
        fullWidth = originBmp.getWidth();
        fullHeight = originBmp.getHeight();
        float originRatio = (float)originBmp.getWidth() / originBmp.getHeight();
        Log.d("multi", originBmp.getWidth() + " / " + originBmp.getHeight() + " Org: " +  originRatio + " Tgt: " + ratio);
        // With ratio 4/3 on 300x300, the original ratio 1 is lower, so the full width is kept, the
        // height becomes 225, and top 37.5 truncates to 37.
        if(originRatio > ratio) {
            cropWidth = fullHeight * ratio;
            tempLeft = (fullWidth/2 - cropWidth/2);
            tempTop = 0;
            cropHeight = fullHeight;
        } else {
            cropWidth = fullWidth;
            cropHeight = fullWidth / ratio;
            tempLeft = 0;
            tempTop = (fullHeight/2 - cropHeight/2);
        }
        // A negative ratio yields a negative width and a NaN ratio a NaN height; both fail the >=
        // 0 tests and give null.
        if((int)tempLeft < 0 || (int)tempTop < 0 || !(cropWidth >= 0) || !(cropHeight >= 0)) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(originBmp, (int)tempLeft, (int) tempTop, (int)cropWidth, (int)cropHeight);

        return result;
    }

    /**
     * The input is returned untouched only when it is strictly smaller than both limits; otherwise
     * each oversized axis is cut to its limit around the center. 500x300 with limits 400x400 gives
     * left 50 and a 400x300 result.
     */
    public static Bitmap cropCenterBitmap(Bitmap originBitmap, int maxWidth, int maxHeight) {
        if(originBitmap == null) {
            return null;
        }
        int sourceLeft = 0;
        int sourceTop = 0;
        final int sourceWidth = originBitmap.getWidth();
        final int sourceHeight = originBitmap.getHeight();

        if(sourceWidth < maxWidth && sourceHeight < maxHeight) {
            return originBitmap;
        } else {
            if(sourceWidth > maxWidth) {
                sourceLeft = (sourceWidth - maxWidth) / 2;
            }
            if(sourceHeight > maxHeight) {
                sourceTop = (sourceHeight - maxHeight) / 2;
            }

            int destWidth = sourceWidth;
            int destHeight = sourceHeight;
            if(maxWidth <= sourceWidth) {
                destWidth = maxWidth;
            }
            if(maxHeight <= sourceHeight) {
                destHeight = maxHeight;
            }

            return Bitmap.createBitmap(originBitmap, sourceLeft, sourceTop, destWidth, destHeight);
        }
    }

    public static Bitmap imgRotate(Bitmap bmp, int degree) {
        // 회전이 필요 없는 경우, Null 인 경우 그대로 리턴
        if(degree == 0 || bmp == null) {
            return bmp;
        }

        Bitmap destImg;
        Matrix m = new Matrix();

        // Rotation about the center sizes the output to the rotated bounds. The input is recycled
        // only when a new bitmap came back.
        m.setRotate(degree, bmp.getWidth() / (float) 2, bmp.getHeight() / (float) 2);
        try {
            destImg = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            if(bmp != destImg) {
                bmp.recycle();
                bmp = destImg;
            }
        } catch (OutOfMemoryError ex) {

        }

        return bmp;
    }

    /**
     * Cuts the centered square whose side is the shorter dimension: 300x500 gives top 250-150=100
     * and a 300x300 crop.
     */
    public static Bitmap cropEvenSizeWidthBitmap(Bitmap originBitmap) {
        Bitmap result;
        if(originBitmap.getWidth() >= originBitmap.getHeight()){
            result = Bitmap.createBitmap(
                    originBitmap,
                    originBitmap.getWidth()/2 - originBitmap.getHeight()/2,
                    0,
                    originBitmap.getHeight(),
                    originBitmap.getHeight()
            );

        } else {
            result = Bitmap.createBitmap(
                    originBitmap,
                    0,
                    originBitmap.getHeight()/2 - originBitmap.getWidth()/2,
                    originBitmap.getWidth(),
                    originBitmap.getWidth()
            );
        }

        return result;
    }

    public static Bitmap changeSpecificColor(Bitmap bitmap, int[] colorList, int destColor, boolean isSingle) {
        if(bitmap == null) {
            return null;
        }

        // Edits a mutable ARGB_8888 copy, so the input is left unchanged.
        Bitmap myBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int[] allpixels = new int[myBitmap.getHeight() * myBitmap.getWidth()];
        myBitmap.getPixels(allpixels, 0, myBitmap.getWidth(), 0, 0, myBitmap.getWidth(), myBitmap.getHeight());
        for(int i=0; i<allpixels.length; i++) {
            if(isSingle) {
                // Shifting left then unsigned-right by 8 clears the alpha byte, so any non-black
                // RGB becomes destColor whatever its alpha: 0x80FF0000 is replaced, 0xFF000000
                // kept.
                if ((allpixels[i] << 8) >>> 8 != 0x000000) {
                    allpixels[i] = destColor;
                }
            } else {
                // Only exact ARGB matches with the first two entries are replaced, so colorList
                // needs at least two entries.
                if(allpixels[i] == colorList[0] || allpixels[i] == colorList[1]) {
                    allpixels[i] = destColor;
                }
            }
        }
        myBitmap.setPixels(allpixels, 0 , myBitmap.getWidth(), 0, 0, myBitmap.getWidth() , myBitmap.getHeight());
        myBitmap.setHasAlpha(true);
        return  myBitmap;
    }

    /**
     * The margin is a fraction of each coordinate, not of box size. Left 100, right 300, margin
     * 0.1 and imgWidth 320 give x 90, a right edge of 330 capped at 320, and w 230. Left and top
     * stop at 0.
     */
    public static Bitmap cropBitmap(double margin, double imgWidth, double imgHeight, Bitmap maskBitmap,
                                    double left, double top, double right, double bottom) {
        double x = left - (left * margin);
        if(x < 0) {
            x = 0;
        }

        double y = top - (top * margin);
        if(y < 0) {
            y = 0;
        }
        double w = ((right + (right * margin)) > imgWidth ? imgWidth : right + (right * margin)) - x;
        double h = ((bottom + (bottom * margin)) > imgHeight ? imgHeight : bottom + (bottom * margin)) - y;

        return Bitmap.createBitmap(maskBitmap, (int)x, (int)y, (int)w, (int)h);
    }

    public static String getStringFromBitmap(Bitmap bitmapPicture) {
        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // Quality 80 has no effect on PNG. Base64.DEFAULT inserts line breaks, which
        // getBitmapFromString's decode accepts.
        bitmapPicture.compress(Bitmap.CompressFormat.PNG, 80, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    public static Bitmap getBitmapFromString(String decodedString) {
        byte[] decodedByte = Base64.decode(decodedString, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    public static Bitmap getBitmapWithText(int margin,
                                           int height,
                                           String text,
                                           Paint fontPaint) {
        // A null or empty text becomes three spaces so there is still a width to measure.
        if (text == null || text.length() == 0) text = "   ";
        int destWidth;
        // margin 0 sizes the bitmap to the measured text; any other value is the whole bitmap
        // width, not padding.
        if(margin == 0)  {
            destWidth = (int)fontPaint.measureText(text);
        } else {
            destWidth = margin;
        }
        Bitmap destBitmap = Bitmap.createBitmap(destWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destBitmap);
        Rect boundsRect = new Rect();
        canvas.getClipBounds(boundsRect);
        int clipHeight = boundsRect.height();
        int clipWidth = boundsRect.width();

        // This changes the caller's paint. For a 100x40 bitmap with bounds left 2, width 60, top
        // -20 and bottom 4, x is 50-30-2=18 and baseline y is 20+12-4=28, so the glyphs span 8 to
        // 32.
        fontPaint.setTextAlign(Paint.Align.LEFT);
        fontPaint.getTextBounds(text, 0, text.length(), boundsRect);
        float x = (float)clipWidth / 2.0f - boundsRect.width() / 2.0f - boundsRect.left;
        float y = (float)clipHeight / 2.0f + boundsRect.height() / 2.0f - boundsRect.bottom;
        canvas.drawText(text, x, y, fontPaint);
        return destBitmap;
    }

    /**
     * Mask Bitmap과 Background Bitmap을 마스킹 한 Bitmap을 가져온다.
     * @param bgBitmap
     * @param maskBitmap
     * @return
     */
    public static Bitmap getMaskingBitmap(Bitmap bgBitmap, Bitmap maskBitmap) {
        // DST_OUT keeps the background only where the mask is transparent: result alpha is
        // background alpha times one minus mask alpha. The mask is stretched to the background
        // size.
        if(bgBitmap == null || maskBitmap == null) {
            return null;
        }

        Bitmap resultBitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(resultBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        tempCanvas.drawBitmap(bgBitmap, 0, 0, null);
        tempCanvas.drawBitmap(maskBitmap, null, new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight()), paint);
        paint.setXfermode(null);

        return resultBitmap;
    }

    /**
     * The array is sized by file.length(), so a missing file gives a zero-length array. On any
     * exception the trace is printed and the array is returned as one read call left it.
     */
    public static byte[] readContentIntoByteArray(File file) {
        FileInputStream fileInputStream = null;
        byte[] bFile = new byte[(int) file.length()];
        try {
            //convert file into array of bytes
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(bFile);
            fileInputStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bFile;
    }}

/*
 * Bitmap helpers that rotate an image about its center, crop a margin-scaled box clipped to the
 * image, cut a centered region of a given aspect ratio, and scale so the shorter side hits a
 * target length. Of these, only imgRotate recycles its input.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

public class BitmapEditUtil {

    public static Bitmap imgRotate(Bitmap bmp, int degree) {
        // 회전이 필요 없는 경우, Null 인 경우 그대로 리턴
        if(degree == 0 || bmp == null) {
            return bmp;
        }

        Bitmap destImg;
        Matrix m = new Matrix();

        // createBitmap sizes the output to the rotated bounds, so 90 degrees turns 400x300 into
        // 300x400. The input is recycled only when a different bitmap came back, so callers must
        // use the returned reference.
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

    public static Bitmap cropBitmap(float margin, float imgWidth, float imgHeight, Bitmap maskBitmap,
                                    float left, float top, float right, float bottom) {
        RectF cropRectF = new RectF(left, top, right, bottom);
        // The box is resized by margin through RectUtil, then intersect clips it to the image
        // rectangle; maskBitmap must be at least imgWidth by imgHeight.
        cropRectF = RectUtil.scaleRatio(cropRectF, margin);
        RectF bmpRect = new RectF(0, 0, (int)imgWidth, (int)imgHeight);
        cropRectF.intersect(bmpRect);

        int x = (int)cropRectF.left;
        int y = (int)cropRectF.top;
        int w = (int)cropRectF.width();
        int h = (int)cropRectF.height();

        return Bitmap.createBitmap(maskBitmap, x, y, w, h);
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

        // A wider-than-target image keeps full height and is cut at the sides: 400x300 with ratio
        // 1 gives a 300x300 crop at left 50. A 300x400 image instead keeps full width and gets top
        // 50.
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
        // A negative ratio gives a negative width and a NaN ratio a NaN height; both fail the >= 0
        // tests, so null is returned.
        if((int)tempLeft < 0 || (int)tempTop < 0 || !(cropWidth >= 0) || !(cropHeight >= 0)) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(originBmp, (int)tempLeft, (int) tempTop, (int)cropWidth, (int)cropHeight);
        return result;
    }

    public static Bitmap resizeBitmapWithSize(Bitmap origin, float compareWidth) {
        float tempDenseWidth = origin.getWidth();
        float tempDenseHeight = origin.getHeight();
        // The shorter side becomes compareWidth: 800x600 with 300 scales by 0.5 to 400x300;
        // squares take the else branch.
        if(tempDenseWidth > tempDenseHeight) {
            float tempRatio = compareWidth / tempDenseHeight;
            tempDenseWidth = tempDenseWidth * tempRatio;
            tempDenseHeight = compareWidth;
        } else {
            float tempRatio = compareWidth / tempDenseWidth;
            tempDenseHeight = tempDenseHeight * tempRatio;
            tempDenseWidth = compareWidth;
        }
        return Bitmap.createScaledBitmap(origin, (int)tempDenseWidth, (int)tempDenseHeight, true);
    }
}

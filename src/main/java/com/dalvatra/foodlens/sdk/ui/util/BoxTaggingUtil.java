/*
 * Computes and draws a rounded label tag centred on a detection box. The text size, margin and
 * corner radius are static fields that setUpTagAttributes must fill before getTagBox or
 * drawBoxTagging is called; until then they are zero. Both paths measure the text and take the box
 * centre. For a non-square image they shift that centre into the coordinates of a centred square
 * crop, then clamp the tag horizontally into that square. getTagBox returns only the rectangle,
 * while drawBoxTagging paints the tag and its text onto a mutable copy of the bitmap.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import com.dalvatra.foodlens.sdk.ui.network.models.Box;

public class BoxTaggingUtil {
  /**
   * Shared by every tag drawn after setUpTagAttributes, so changing them affects all later calls
   * process-wide.
   */
  private static float textSize;
  private static float textMargin;
  private static float boxRadius;

  public static void setUpTagAttributes(float textSize, float textMargin, float boxRadius) {
    BoxTaggingUtil.textSize = textSize;
    BoxTaggingUtil.textMargin = textMargin;
    BoxTaggingUtil.boxRadius = boxRadius;
  }

  public static RectF getTagBox(int originImgWidth, int originImgHeight, Box box, String text, float sizeRatio) {
    return getTag(originImgWidth, originImgHeight, text, box, textSize, textMargin, sizeRatio);
  }

  /**
   * Returns null when the bitmap, box or text is missing or the text is empty; otherwise the
   * result is a new bitmap and originImg itself is left unchanged.
   */
  public static Bitmap drawBoxTagging(Bitmap originImg, Box box, int color, String text, float sizeRatio) {
    if (originImg != null && box != null && text != null && !text.isEmpty()) {
      return drawTag(originImg, text, box, textSize, textMargin, boxRadius, color, sizeRatio);
    }
    return null;
  }

  /**
   * The rectangle is in the coordinate space of the centred square crop of the image, not of the
   * full image, and matches the shape drawTag paints.
   */
  private static RectF getTag(int cropImgWidth, int cropImgHeight, String text, Box box, float textSize, float textMargin, float sizeRatio) {
    float boxLeft = box.getXmin();
    float boxTop = box.getYmin();
    float boxRight = box.getXmax();
    float boxBottom = box.getYmax();

    Paint text_paint = new Paint();
    text_paint.setAntiAlias(true);
    text_paint.setColor(Color.WHITE);
    text_paint.setStyle(Paint.Style.FILL);
    text_paint.setTextSize(textSize);
    text_paint.setTypeface(Typeface.SANS_SERIF);

    // 받아온 text 가 없을 경우 빈 문자열로 처리.
    String cleanText = text == null? "" : text;

    float text_width = text_paint.measureText(cleanText);

    float halfBoxWidth = (boxRight - boxLeft) / 2;
    float halfBoxHeight = (boxBottom - boxTop) / 2;

    // Example: a 1200x800 image gives cropOffsetX = 600 - 400 = 200 and crop_size = 800, so a box
    // centred at x = 700 maps to 500; for a portrait image only Y shifts and crop_size stays at
    // the width.
    int cropOffsetX = 0, cropOffsetY = 0;
    int crop_size = cropImgWidth;
    if (cropImgWidth != cropImgHeight) {
      if (cropImgWidth > cropImgHeight) {
        cropOffsetX = (int) (cropImgWidth / 2 - cropImgHeight / 2);
        crop_size = cropImgHeight;
      } else {
        cropOffsetY = (int) (cropImgHeight / 2 - cropImgWidth / 2);
      }
    }

    float text_coor_center_x = boxRight - halfBoxWidth - cropOffsetX;
    float text_coor_center_y = boxBottom - halfBoxHeight - cropOffsetY;

    //padding
    float text_coor_left = text_coor_center_x - (text_width + textMargin) / 2;
    // The extra textMargin makes the tag text_width + 2 * textMargin wide, with one margin more on
    // the right than on the left of centre.
    float text_coor_right = text_coor_center_x + (text_width + textMargin) / 2 + textMargin;
    // Tag height is 2 * textSize - 8, centred on the box; there is no vertical clamping.
    float text_coor_top = text_coor_center_y - textSize + 4;
    float text_coor_bottom = text_coor_center_y + textSize - 4;

    float left = text_coor_left;
    float top = text_coor_top;
    float right = text_coor_right;
    float bottom = text_coor_bottom;

    // A tag spilling past the left edge is pinned to 0 and widened on the right by the overflow
    // less half a margin; e.g. left = -10 with textMargin 8 moves right out by 6.
    if (text_coor_left < 0) {
      right += -(text_coor_left) - textMargin / 2;
      left = 0;
    }
    // The whole tag then slides left by any overflow past the crop width; a tag wider than the
    // crop can end up with a negative left again.
    if (right > crop_size) {
      float over = right - crop_size;
      left -= over;
      right -= over;
    }
    return new RectF(left, top, right, bottom);
  }

  private static Bitmap drawTag(Bitmap originImg, String text, Box box, float textSize, float textMargin, float boxRadius, int color, float sizeRatio) {
    float boxLeft = box.getXmin();
    float boxTop = box.getYmin();
    float boxRight = box.getXmax();
    float boxBottom = box.getYmax();

    // Drawing goes onto this mutable copy.
    Bitmap alteredBitmap = originImg.copy(originImg.getConfig(), true);

    Canvas cropCanv = new Canvas(alteredBitmap);

    Paint crop_paint = new Paint();
    Paint text_paint;
    text_paint = new Paint();
    crop_paint.setAntiAlias(true);
    crop_paint.setColor(color);
    // 204 of 255 gives the fill about 80% opacity over the image.
    crop_paint.setAlpha(204);
    crop_paint.setStyle(Paint.Style.FILL);
    crop_paint.setStrokeWidth(4.5f);

    text_paint = new Paint();
    text_paint.setAntiAlias(true);
    text_paint.setColor(Color.WHITE);
    text_paint.setStyle(Paint.Style.FILL);
    text_paint.setTextSize(textSize);
    text_paint.setTypeface(Typeface.SANS_SERIF);

    float text_width = text_paint.measureText(text);

    float halfBoxWidth = (boxRight - boxLeft) / 2;
    float halfBoxHeight = (boxBottom - boxTop) / 2;

    int cropOffsetX = 0, cropOffsetY = 0;
    int crop_size = originImg.getWidth();
    if (originImg.getWidth() != originImg.getHeight()) {
      if (originImg.getWidth() > originImg.getHeight()) {
        cropOffsetX = (int) (originImg.getWidth() / 2 - originImg.getHeight() / 2);
        crop_size = originImg.getHeight();
      } else {
        cropOffsetY = (int) (originImg.getHeight() / 2 - originImg.getWidth() / 2);
      }
    }

    float text_coor_center_x = boxRight - halfBoxWidth - cropOffsetX;
    float text_coor_center_y = boxBottom - halfBoxHeight - cropOffsetY;

    //padding
    float text_coor_left = text_coor_center_x - (text_width + textMargin) / 2;
    float text_coor_right = text_coor_center_x + (text_width + textMargin) / 2;
    float text_coor_top = text_coor_center_y - textSize + 4;
    float text_coor_bottom = text_coor_center_y + textSize - 4;

    float left = text_coor_left;
    float top = text_coor_top;
    float right = text_coor_right + textMargin;
    float bottom = text_coor_bottom;

    // The text starts half a margin right of its centred position, and the baseline sits 0.35 *
    // textSize below centre so the glyphs look vertically centred.
    float text_x = text_coor_center_x - (text_width / 2) + (textMargin / 2);
    float text_y = (float) (textSize * 0.35) + text_coor_center_y;

    // x of the tag center (for logging) and x where the text is drawn
    float core_x = 0;
    // These defaults are used when the tag is pinned to the left edge: the text then starts half a
    // margin in from 0.
    float draw_x = textMargin / 2;

    if (text_coor_left < 0) {
      right += -(text_coor_left) - textMargin / 2;
      left = 0;
    } else {
      core_x = text_coor_center_x;
      draw_x = text_x;
    }
    // The same overflow shift is applied to the text position so the text stays inside the shifted
    // tag.
    if (right > crop_size) {
      float over = right - crop_size;
      left -= over;
      text_coor_right -= over;
      core_x -= over;
      draw_x -= over;
      right -= over;
    }

    Log.d("DRAWTAG", "Side " + left + ", " + top + ", " + text_coor_right + ", " + bottom);
    Log.d("DRAWTAG", "Core " + core_x + ", " + text_coor_center_y);

    RectF rectF = new RectF(left, top, right, bottom);
    cropCanv.drawRoundRect(rectF, boxRadius, boxRadius, crop_paint);

    cropCanv.drawText(text, draw_x, text_y, text_paint);

    return alteredBitmap;
  }
}

/*
 * Draws a text watermark onto a mutable copy of a bitmap; the paint, position and copy are all
 * made fresh on each call.
 */
package com.pelmelix.hyl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 图片处理：加文字水印
 */
public class ImageUtil {

    /**
     * 在图片左下角绘制文字，返回新图片（原图不变）
     *
     * @param size          文字大小（px）
     * @param paddingLeft   距左边（dp）
     * @param paddingBottom 距底边（dp）
     */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size,
                                              int color, int paddingLeft, int paddingBottom) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        // getConfig can return null for some bitmaps, and copy needs a config, so ARGB_8888 is
        // used as the fallback.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        // The copy must be mutable (true) for a Canvas to draw on it.
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        // Text size is used as pixels, while both paddings go through dp2px. The y value is the
        // text baseline, so descenders reach below the bottom padding.
        canvas.drawText(text, DensityUtils.dp2px(context, paddingLeft),
                result.getHeight() - DensityUtils.dp2px(context, paddingBottom), paint);
        return result;
    }
}

/*
 * Converts dp to pixels by the screen density, rounding to the nearest pixel: 5dp at density 1.5
 * gives 7.5 + 0.5 = 8px.
 */
package com.pelmelix.hyl.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

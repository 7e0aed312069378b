/*
 * A GridView that takes the height of all its rows, for use inside a scrolling parent.
 */
package com.pelmelix.hyl.view.hylview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部行的 GridView（放在 ScrollView 中使用，不自己滚动）
 */
public class HylGridView extends GridView {

    public HylGridView(Context context) {
        super(context);
    }

    public HylGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in MeasureSpec's size bits. With AT_MOST and this large
        // bound, the grid measures itself as tall as all its rows together.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

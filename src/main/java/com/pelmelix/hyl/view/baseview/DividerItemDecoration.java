/*
 * Draws a one-pixel light-grey line after each RecyclerView item. In a vertical list the line sits
 * below the item; in a horizontal one it sits to the right. getItemOffsets reserves the 1px gap
 * and onDraw paints into it, so the two must keep the same orientation test.
 */
package com.pelmelix.hyl.view.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：每个条目后画一条 1px 的线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 画横线，HORIZONTAL 画竖线
     */
    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Opaque colour, shared by every line this decoration draws.
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line fills the reserved gap below the child. For example, a child whose
                // bottom is at 120 gets a rectangle from y=120 to y=121, spanning the parent's
                // width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL takes the else branch and reserves the pixel on the
        // right instead.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }
}

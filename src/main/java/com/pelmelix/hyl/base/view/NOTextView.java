/*
 * Text view that shows an order number as "NO." plus the value and, on long press, shows a CopyPop
 * for copying that number. The popup is reused until setContent supplies a new number, and it is
 * offset by 50dp from the view.
 */
package com.pelmelix.hyl.base.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.pelmelix.hyl.utils.DensityUtils;

/**
 * nO : 运单、运次、派次号
 */
public class NOTextView extends AppCompatTextView {

    private CopyPop pop;
    private String orderId;
    private int offset;

    public NOTextView(Context context) {
        super(context);
        initView(context);
    }

    public NOTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NOTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context) {
        // 50dp in pixels for this screen, used for both the horizontal and vertical popup offset.
        offset = DensityUtils.dp2px(context, 50.0F);

        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPop(context, v, orderId);
                // Returning false leaves the long press unconsumed, so other long-press handling
                // can still run.
                return false;
            }
        });
    }

    private void showPop(Context context, View view, String orderId) {
        // Built lazily; setContent clears it so it copies the current orderId.
        if (pop == null) {
            pop = new CopyPop(context, orderId);
        }
        // Shifted right by offset and up by offset from the spot just below the view.
        pop.showAsDropDown(view, offset, -offset);
    }

    public void setContent(String orderId){
        this.orderId = orderId;
        // Dropping the popup makes the next long press build one with the new number.
        pop = null;
        setText("NO." + orderId);
    }
}

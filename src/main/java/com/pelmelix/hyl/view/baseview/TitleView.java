/*
 * A reusable title bar that inflates its own layout: a back control on the left, a title in the
 * middle and a text button on the right. Both clicks are forwarded to one TitleClickListener. The
 * listener is looked up at click time, so it may be set before or after the bar is shown, and a
 * missing listener makes the taps do nothing.
 */
package com.pelmelix.hyl.view.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmelix.hyl.R;

/**
 * 通用标题栏：左边返回按钮，中间标题，右边文字按钮
 */
public class TitleView extends RelativeLayout {

    private TextView middleText;
    private TextView rightText;
    private TitleClickListener listener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this RelativeLayout as parent and attached, so the layout's views become
        // its children and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.base_title_view, this, true);
        // White only when the XML gave no background, so a background set in the layout wins.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        middleText = (TextView) findViewById(R.id.title_middle);
        rightText = (TextView) findViewById(R.id.title_right);
        findViewById(R.id.title_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
    }

    /**
     * 设置标题
     */
    public void setMiddleTextView(String text) {
        middleText.setText(text);
    }

    /**
     * 设置右边按钮文字，设置后显示
     */
    public void setRightTextView(String text) {
        // Setting the text also makes the button visible; nothing in this class hides it again.
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setTitleClickListener(TitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * 标题栏点击回调
     */
    public interface TitleClickListener {
        void leftClick();

        void rightClick();
    }
}

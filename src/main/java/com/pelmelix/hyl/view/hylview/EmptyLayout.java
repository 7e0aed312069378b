/*
 * A vertically centred placeholder with an image and one line of text. setResource fills both, and
 * the whole layout becomes the tap target for a retry callback.
 */
package com.pelmelix.hyl.view.hylview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.R;

/**
 * 空数据/无网络时显示的布局：一张图和一行文字，可点击重试
 */
public class EmptyLayout extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflated into this layout, so the image and text found below are its own children.
        LayoutInflater.from(context).inflate(R.layout.base_empty_layout, this, true);
        imageView = (ImageView) findViewById(R.id.empty_image);
        textView = (TextView) findViewById(R.id.empty_text);
    }

    public void setResource(int image, String text) {
        imageView.setImageResource(image);
        textView.setText(text);
    }

    public void setEmptyClickListener(final EmptyClickListener listener) {
        // The listener goes on the whole layout, not just the image or text. A later call replaces
        // the earlier one; a null listener still makes the layout clickable, but tapping does
        // nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click();
                }
            }
        });
    }

    public interface EmptyClickListener {
        void click();
    }
}

/*
 * Shows a finished order's vehicle numbers, driver names and actual arrival time from a
 * CommentBean, using four text views found once at construction.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.model.order.bean.CommentBean;
import com.pelmelix.hyl.order.R;

public class CommentMsgView extends LinearLayout {

    private TextView towingText;
    private TextView trailerText;
    private TextView driverText;
    private TextView timeText;
    private Context mContext;

    public CommentMsgView(Context context) {
        super(context);
        initView(context);
    }

    public CommentMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentMsgView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        // The layout root is inflated unattached and then added as this view's child, and the text
        // views are looked up inside it.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_comment_msg, this, false);
        addView(layout);
        towingText = (TextView) layout.findViewById(R.id.tv_towing);
        trailerText = (TextView) layout.findViewById(R.id.tv_trailer);
        driverText = (TextView) layout.findViewById(R.id.tv_driver);
        timeText = (TextView) layout.findViewById(R.id.tv_time);
    }

    /**
     * Expects a non-null bean; each call overwrites all four texts.
     */
    public void setData(CommentBean commentBean){
        String towingVno=commentBean.getTowingVno();
        String trailerVno=commentBean.getTrailerVno();
        String majorDriverName=commentBean.getMajorDriverName();
        String assistantDriverName=commentBean.getAssistantDriverName();
        String time=commentBean.getActualArriveTime();

        towingText.setText(towingVno);
        trailerText.setText(trailerVno);
        // The main and assistant driver names share one line, separated by a comma; string
        // concatenation writes a null name as the text null.
        driverText.setText(majorDriverName+","+assistantDriverName);
        timeText.setText(time);
    }

}

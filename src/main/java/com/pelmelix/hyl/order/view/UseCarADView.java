/*
 * Inflates a banner layout into this LinearLayout and, once showCoupon is given an activity
 * response, shows its slogan and opens its link in WebViewActivity when the banner is tapped. An
 * empty slogan hides the banner.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.model.order.rsp.GetActivityByOptRsp;
import com.pelmelix.hyl.order.R;

public class UseCarADView extends LinearLayout {

    private Context mContext;
    private LinearLayout parentLayout;
    private LinearLayout broadCastLayout;
    private TextView broadText;

    public UseCarADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UseCarADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UseCarADView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The layout is inflated with attachToRoot false and then added by hand, so its root keeps
        // the layout parameters from the XML and becomes this view's child.
        parentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_use_car_ad, this, false);
        addView(parentLayout);

        broadCastLayout = (LinearLayout) parentLayout.findViewById(R.id.ll_broadcast);
        // This is looked up from this view rather than from parentLayout, and it still finds the
        // TextView because parentLayout is a descendant of this view.
        broadText = (TextView) findViewById(R.id.tv_broad);
    }

    /**
     * Expects a non-null response. slogan and link are captured as finals for the click listener,
     * so each call replaces both the listener and the text.
     */
    public void showCoupon(GetActivityByOptRsp activityByOptRsp){
        final String slogan = activityByOptRsp.getSlogan();
        final String link = activityByOptRsp.getLink();
        broadCastLayout.setVisibility(View.VISIBLE);
        broadCastLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing. Otherwise the link is wrapped in
                // a WebIntentBean and passed under the webIntentBean extra.
                if(!TextUtils.isEmpty(link)){
                    WebIntentBean bean = new WebIntentBean();
                    bean.setUrl(link);
                    bean.setTitle("详情");
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("webIntentBean", bean);
                    mContext.startActivity(intent);
                }
            }
        });
        // The banner is first made VISIBLE and then hidden here, so an empty slogan hides it even
        // after an earlier call has shown it.
        if (TextUtils.isEmpty(slogan)) {
            broadCastLayout.setVisibility(View.GONE);
        }
        broadText.setText(slogan);
    }
}

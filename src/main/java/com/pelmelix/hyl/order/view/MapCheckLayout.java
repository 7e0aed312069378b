/*
 * Three toggles, for traffic, story and fault, each show a count and a label. Each pair takes the
 * color_fd870b color when on and color_999999 when off. Three booleans hold the toggle state; each
 * setter updates its flag and recolours its pair of texts, and all three start on. Tapping a
 * toggle's row flips that flag and then reports all three current states to an optional
 * CheckListener, which has a separate callback per toggle.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.order.R;

public class MapCheckLayout extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private TextView trafficCheck;
    private TextView storyCheck;
    private TextView faultCheck;
    private TextView trafficLableCheck;
    private TextView storyLableCheck;
    private TextView faultLableCheck;
    private Resources resource;
    /**
     * Toggle flags, written only by the setters, so they match the colours last applied.
     */
    private boolean traffic;
    private boolean story;
    private boolean fault;
    private CheckListener listener;

    public MapCheckLayout(Context context) {
        super(context);
        initView(context);
    }

    public MapCheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapCheckLayout(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_map_check, this, false);
        addView(layout);

        trafficCheck = (TextView) layout.findViewById(R.id.cb_traffic_jam);
        storyCheck = (TextView) layout.findViewById(R.id.cb_story);
        faultCheck = (TextView) layout.findViewById(R.id.cb_fault);
        trafficLableCheck = (TextView) layout.findViewById(R.id.cb_traffic_jam_lable);
        storyLableCheck = (TextView) layout.findViewById(R.id.cb_story_lable);
        faultLableCheck = (TextView) layout.findViewById(R.id.cb_fault_lable);

        // The rows, not the text views, receive the clicks.
        LinearLayout trafficCheckLayout = (LinearLayout) layout.findViewById(R.id.ll_traffic);
        LinearLayout storyCheckLayout = (LinearLayout) layout.findViewById(R.id.ll_story);
        LinearLayout faultCheckLayout = (LinearLayout) layout.findViewById(R.id.ll_fault);

        trafficCheckLayout.setOnClickListener(this);
        storyCheckLayout.setOnClickListener(this);
        faultCheckLayout.setOnClickListener(this);
        resource = getResources();

        // All three filters start on with their colours applied; no listener exists yet, so
        // nothing is reported.
        setTrafficCheck(true);
        setStoryCheck(true);
        setFaultCheck(true);
    }

    /**
     * Counts are written as decimal text and leave the toggle state untouched.
     */
    public void setCount(int trafficCount, int storyCount, int faultCount) {
        trafficCheck.setText(String.valueOf(trafficCount));
        storyCheck.setText(String.valueOf(storyCount));
        faultCheck.setText(String.valueOf(faultCount));
    }

    /**
     * Calling a setter directly only updates state and colours; the listener is notified from
     * onClick alone.
     */
    public void setTrafficCheck(boolean traffic) {
        this.traffic = traffic;
        if (traffic) {
            trafficCheck.setTextColor(resource.getColor(R.color.color_fd870b));
            trafficLableCheck.setTextColor(resource.getColor(R.color.color_fd870b));
        } else {
            trafficCheck.setTextColor(resource.getColor(R.color.color_999999));
            trafficLableCheck.setTextColor(resource.getColor(R.color.color_999999));
        }
    }

    public void setStoryCheck(boolean story) {
        this.story = story;
        if (story) {
            storyCheck.setTextColor(resource.getColor(R.color.color_fd870b));
            storyLableCheck.setTextColor(resource.getColor(R.color.color_fd870b));
        } else {
            storyCheck.setTextColor(resource.getColor(R.color.color_999999));
            storyLableCheck.setTextColor(resource.getColor(R.color.color_999999));
        }
    }

    public void setFaultCheck(boolean fault) {
        this.fault = fault;
        if (fault) {
            faultCheck.setTextColor(resource.getColor(R.color.color_fd870b));
            faultLableCheck.setTextColor(resource.getColor(R.color.color_fd870b));
        } else {
            faultCheck.setTextColor(resource.getColor(R.color.color_999999));
            faultLableCheck.setTextColor(resource.getColor(R.color.color_999999));
        }
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the callback, so the listener receives the new state. With
        // all three on, tapping the story row calls storyClick(true, false, true).
        if (v.getId() == R.id.ll_traffic) {
            setTrafficCheck(!traffic);
            // The listener is optional; without one, the toggle still changes its own state and
            // colours.
            if(listener!=null){
                listener.trafficClick(traffic,story,fault);
            }
        }
        if (v.getId() == R.id.ll_story) {
            setStoryCheck(!story);
            if(listener!=null){
                listener.storyClick(traffic,story,fault);
            }
        }
        if (v.getId() == R.id.ll_fault) {
            setFaultCheck(!fault);
            if(listener!=null){
                listener.faultClick(traffic,story,fault);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setCheckListener(CheckListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback names the toggle that was tapped and receives all three states after that tap,
     * so a handler can refilter from the full set.
     */
    public interface CheckListener {
        public void trafficClick(boolean trafficCheck, boolean storyCheck, boolean faultCheck);

        public void storyClick(boolean trafficCheck, boolean storyCheck, boolean faultCheck);

        public void faultClick(boolean trafficCheck, boolean storyCheck, boolean faultCheck);
    }
}

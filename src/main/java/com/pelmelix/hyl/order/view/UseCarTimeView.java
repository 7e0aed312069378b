/*
 * Shows one tappable field holding a pickup or departure time, chosen from a day-and-hour picker
 * whose data and default position come from a UseCarPresenter. A caller must first hand over the
 * presenter and the time type through setData. After that, setShowTime fills in a default, and a
 * tap on the field opens the picker; either path stores the submit-format string that getShowTime
 * returns, and cleanData empties both.
 */
package com.pelmelix.hyl.order.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.presenter.UseCarPresenter;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

public class UseCarTimeView extends LinearLayout implements View.OnClickListener {
    private LinearLayout parentLayout;
    private EditText comeText;
    /**
     * initView casts the incoming context, so building this view from a context that is not an
     * Activity throws ClassCastException.
     */
    private Activity mContext;
    private UseCarPresenter presenter;
    private OptionsPickerView timeOptions;
    private TextView timeTypeText;
    /**
     * Either time_type_come or time_type_car; any other value leaves the label unset and makes
     * both default-time paths stop with an error toast.
     */
    private int timeType;
    private String showTime;
    /**
     * 到车时间
     */
    public static final int time_type_come = 1;
    /**
     * 发车时间
     */
    public static final int time_type_car = 2;
    public UseCarTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    public UseCarTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public UseCarTimeView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        this.mContext = (Activity) context;
        parentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_use_car_time,this, false);
        addView(parentLayout);
        comeText = (EditText) parentLayout.findViewById(R.id.tv_come);
        timeTypeText = (TextView) parentLayout.findViewById(R.id.tv_time_type);
        comeText.setOnClickListener(this);
    }

    /**
     * @param timeType 1为到车时间，2为发车时间
     */
    public  void setData(UseCarPresenter presenter,int timeType){
        this.presenter = presenter;
        this.timeType = timeType;
        showText();

    }
    private void showText(){
        if (time_type_come == timeType){
            timeTypeText.setText("到车时间");
        }else if (time_type_car == timeType){
            timeTypeText.setText("发车时间");
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_come) {
            timeSelect();
        }

    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * 设置时间的默认值
     */
    public void setShowTime(){
        // setData must have run first, or presenter is null here. The day and hour lists are
        // rebuilt on each call, and the default is taken from the current hour.
        final ArrayList<String> days = presenter.initDayData();
        final ArrayList<ArrayList<String>> times = presenter.initTimeData();
        ArrayList<Integer> intList = null;
        //默认时间
        if (time_type_come == timeType){
            intList =  presenter.defBeginPosition(String.valueOf(TimeDisplayHelper.getHour(new Date())));
        }else if (time_type_car == timeType){
            intList =  presenter.defStartPosition((String.valueOf(TimeDisplayHelper.getHour(new Date()))));
        }else {
            ToastUtils.show(mContext, "数据错误");
            return;
        }
        // The presenter's list holds the hour index at 0 and the day index at 1, so fewer than two
        // entries leaves the field untouched.
        if (intList == null || intList.size() <= 1){
            return;
        }
        int day =  intList.get(1),time = intList.get(0);
        String dayStr = days.get(day);
        String timeStr = times.get(day).get(time);
        // The display text joins day and hour with two spaces, while showTime gets the presenter's
        // submit format for the same pair.
        comeText.setText(dayStr + "  " + timeStr);
        showTime = presenter.getSubmitTime(dayStr, timeStr);
    }

    /**
     * 时间的选择器
      */
    private void timeSelect(){
        // The picker is built once, on the first tap, and then reused, so its lists and default
        // position are fixed at that moment; later taps only show it.
        if (timeOptions == null){
            final ArrayList<String> days = presenter.initDayData();
            final ArrayList<ArrayList<String>> times = presenter.initTimeData();
            timeOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the day row and options2 the hour within it, matching the days
                    // and times lists captured when the picker was built.
                    String dayStr = days.get(options1);
                    String timeStr = times.get(options1).get(options2);
                    comeText.setText(dayStr + "  " + timeStr);
                    showTime = presenter.getSubmitTime(dayStr, timeStr);
                }
            }).build();
            ArrayList<Integer> intList = null;
            //默认时间
            if (time_type_come == timeType){
                intList =  presenter.defBeginPosition(String.valueOf(TimeDisplayHelper.getHour(new Date())));
            }else if (time_type_car == timeType){
                intList =  presenter.defStartPosition((String.valueOf(TimeDisplayHelper.getHour(new Date()))));
            }else {
                ToastUtils.show(mContext, "数据错误");
                return;
            }
            timeOptions.setPicker(days,times);
            // The arguments are swapped against the list order because the list keeps the hour
            // first and the day second.
            timeOptions.setSelectOptions(intList.get(1),intList.get(0));

        }
        timeOptions.show();
    }

    public void cleanData(){
        comeText.setText("");
        showTime = "";
    }

}

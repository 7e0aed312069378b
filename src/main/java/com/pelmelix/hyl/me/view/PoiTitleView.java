/*
 * Title bar for the city and address search screen. The right text closes the screen with a fade.
 * Focusing either field clears it and tells an optional TitleClickListener which field was chosen.
 * setData stores the city list, hides the down arrow and, for open type 2, focuses the address
 * field so the search starts there.
 */
package com.pelmelix.hyl.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;

import java.util.ArrayList;

public class PoiTitleView extends AddAddressTitleView {

    private TitleClickListener clickListener;

    public PoiTitleView(Context context) {
        super(context);
        // Runs after the super constructor, whose initView has already found the fields this uses.
        setFousListener();
    }

    public PoiTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFousListener();
    }

    public PoiTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFousListener();
    }

    public interface TitleClickListener {

        void cityClick();

        void poiClick();

    }


    public void setTitleClickListener(TitleClickListener clickListener){
        this.clickListener = clickListener;
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_right) {
            mContext.finish();
            mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    public void setData(ArrayList<ServiceCityBean> cityLists,int type) {
        this.cityLists = cityLists;
        rightText.setText("取消");
        downImage.setVisibility(View.GONE);

        // 2 is the value MapTitleView sends when opened from the address field. requestFocus then
        // fires the poi focus listener, which clears the field and calls poiClick.
        if(type == 2){
            setPoiEditFousable();
        }

    }

    public void setPoiEditFousable() {
        poiEdit.requestFocus();
    }

    private void setFousListener(){

        cityEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Clearing the text fires the base class's text watcher, so any
                    // EditTextChangedListener receives an empty string.
                    cityEdit.setText("");

                    if(clickListener != null){
                        clickListener.cityClick();
                    }

                }
            }
        });

        poiEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Only gaining focus clears the field; losing focus keeps what was typed.
                    poiEdit.setText("");

                    if(clickListener != null){
                        clickListener.poiClick();
                    }

                }
            }
        });


    }

}

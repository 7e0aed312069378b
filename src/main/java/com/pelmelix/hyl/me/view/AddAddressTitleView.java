/*
 * Base title bar for choosing a service city and searching an address. It inflates a layout with a
 * city field, a search field, a right-hand text and two icons, and sends clicks to the subclass's
 * onClick. Every text change in either field goes to an optional EditTextChangedListener. It holds
 * the chosen city name and code and the list of service cities, which subclasses fill.
 * showLeftText matches a city name against that list to set the code, and hasSelectCity checks the
 * code before an address search goes ahead.
 */
package com.pelmelix.hyl.me.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.utils.ToastUtils;

import java.util.ArrayList;

public abstract class AddAddressTitleView extends LinearLayout implements View.OnClickListener {

    /**
     * Request code used when a subclass opens the city search screen for a result; the host
     * activity matches it when the result comes back.
     */
    public static final int request_code_city = 1234;

    protected ImageView downImage;
    protected EditText cityEdit;
    protected EditText poiEdit;
    protected TextView rightText;
    protected ImageView deleteImage;

    protected Activity mContext;

    protected EditTextChangedListener listener;

    protected String mCityCode;

    protected String mCityName;

    protected ArrayList<ServiceCityBean> cityLists;

    /**
     * Receives the full current text of the city or search field after each change, deletions
     * included.
     */
    public interface EditTextChangedListener {

        void addCityChanged(String charSequence);

        void addSearchChanged(String charSequence);


    }


    public void setEditTextChangedListener(EditTextChangedListener listener){
        this.listener = listener;
    }

    public AddAddressTitleView(Context context) {
        super(context);
        initView(context);
    }

    public AddAddressTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddAddressTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // The cast lets subclasses start activities for a result and finish the screen; a
        // non-Activity context throws ClassCastException here.
        mContext = (Activity) context;

        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // the only child of this LinearLayout.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_add_address_map_title, this, false);
        addView(root);

        cityEdit = (EditText) root.findViewById(R.id.et_left);
        poiEdit = (EditText) root.findViewById(R.id.et_content);
        rightText = (TextView) root.findViewById(R.id.tv_right);
        deleteImage = (ImageView) root.findViewById(R.id.iv_delete);
        downImage = (ImageView) root.findViewById(R.id.iv_down);

        // This class leaves onClick to its subclasses, so these clicks go to their
        // implementations.
        cityEdit.setOnClickListener(this);
        poiEdit.setOnClickListener(this);
        rightText.setOnClickListener(this);
        deleteImage.setOnClickListener(this);

        addCityTextChange();

        addSearchTextChange();

    }

    private void addCityTextChange(){
        cityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The listener is checked on each change because it may be set after construction
                // or never set.
                if(listener != null){
                    listener.addCityChanged(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void addSearchTextChange(){
        poiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(listener != null){
                    listener.addSearchChanged(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * An empty name puts a placeholder in the field and leaves the stored name and code as they
     * are. Otherwise, if a list is present, the first entry whose name contains the argument wins.
     * For example, argument "Su" against entries "Hangzhou", "Suzhou" picks "Suzhou" and stores
     * its code. With no match, a toast appears and the earlier name and code stay. With a null
     * list nothing happens.
     */
    public void showLeftText(String mCityName) {

        if(TextUtils.isEmpty(mCityName)){
            cityEdit.setText("未知");
        }else if(cityLists != null){

            boolean isHadBranch = false;

            for(ServiceCityBean bean : cityLists){
                String city = bean.getName();
                if(!TextUtils.isEmpty(city) && city.contains(mCityName)){
                    this.mCityName = mCityName;
                    this.mCityCode = bean.getCode();
                    isHadBranch = true;
                    break;
                }
            }

            if(isHadBranch){
                cityEdit.setText(mCityName);
                // Moves the cursor to the end of the city name.
                cityEdit.setSelection(mCityName.length());
            }else {
                ToastUtils.show(mContext,"该城市没有服务网点");
            }

        }

    }

    /**
     * Only the code is checked, since every path that sets a city sets the code along with the
     * name; a missing code shows a toast and returns false.
     */
    protected boolean hasSelectCity(){
        boolean isSelected = false;
        if(TextUtils.isEmpty(mCityCode)){
            ToastUtils.show(mContext,"请先选择城市");
        }else {
            isSelected = true;
        }
        return isSelected;
    }

    public String getCityName(){
        return mCityName;
    }

}

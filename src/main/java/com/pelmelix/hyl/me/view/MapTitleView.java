/*
 * Title bar for the map picker. The city and address fields open the city search screen for a
 * result, and the right text returns the chosen address to the caller. Addresses arrive by two
 * routes, map moves through mapMoveFinishCallBack and the search screen through onActivityResult.
 * Both store the address text and coordinates that addAddress later puts into the result intent
 * before finishing.
 */
package com.pelmelix.hyl.me.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.activity.AddNetAddressActivity;
import com.pelmelix.hyl.me.activity.CityLocationSearchActivity;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.utils.ToastUtils;

import java.util.ArrayList;

public class MapTitleView extends AddAddressTitleView {

    private String selectAddress;

    private LatLng latLng;

    public MapTitleView(Context context) {
        super(context);
    }

    public MapTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.et_left) {
            openCityLocaitonAct(1);
        }

        if (v.getId() == R.id.tv_right) {
            addAddress();
        }

        if (v.getId() == R.id.et_content) {
            // The address field opens the search only once a city code exists, while the city
            // field opens it without that check.
            if (hasSelectCity()) {
                openCityLocaitonAct(2);
            }
        }

    }

    /**
     * type tells the search screen which field opened it, and the current name and code let it
     * start from the existing choice. A null or empty city list shows a toast instead.
     */
    private void openCityLocaitonAct(int type) {

        if (cityLists != null && cityLists.size() != 0) {

            Intent intent = new Intent(mContext, CityLocationSearchActivity.class);
            intent.putExtra("cityLists", cityLists);
            intent.putExtra("openType", type);  //1: opened from city field  2: opened from address field
            intent.putExtra("cityName", mCityName);
            intent.putExtra("cityCode", mCityCode);
            mContext.startActivityForResult(intent, request_code_city);
            mContext.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

        } else {
            ToastUtils.show(mContext, "获取城市失败");
        }

    }

    /**
     * Both fields become non-focusable, so a tap runs onClick and opens the search screen instead
     * of the keyboard.
     */
    public void setData(ArrayList<ServiceCityBean> cityLists) {
        this.cityLists = cityLists;

        deleteImage.setVisibility(View.GONE);
        poiEdit.setFocusable(false);
        poiEdit.setOnClickListener(this);

        cityEdit.setFocusable(false);
        rightText.setText("增加");

    }


    /**
     * Stores the address and point from a finished map move and shows the address; the city is
     * left unchanged.
     */
    public void mapMoveFinishCallBack(String fullAddress, LatLng latLng) {
        this.selectAddress = fullAddress;
        this.latLng = latLng;
        poiEdit.setText(fullAddress);
    }

    /**
     * Called by the host with the search screen's result. It replaces name, code, address and
     * coordinates together, so addAddress sends a matching set.
     */
    public void onActivityResult(String cityName, String cityCode, final String selectAddress, final double lat, final double lon) {
        this.mCityName = cityName;
        this.mCityCode = cityCode;
        this.selectAddress = selectAddress;

        latLng = new LatLng(lat,lon);

        cityEdit.setText(mCityName);
        poiEdit.setText(selectAddress);

    }

    /**
     * A city name and coordinates are required, while the address text is not checked. The result
     * intent carries latitude, longitude, address, city and code before the activity finishes.
     */
    private void addAddress() {

        if (TextUtils.isEmpty(mCityName)) {
            ToastUtils.show(mContext, "请选择网点城市");
            return;
        }

        if (latLng == null) {
            ToastUtils.show(mContext, "请选择城市地址");
            return;
        }

        Intent intent = new Intent(mContext, AddNetAddressActivity.class);
        intent.putExtra("latitude", latLng.latitude);
        intent.putExtra("longitude", latLng.longitude);
        intent.putExtra("selectAddress", selectAddress);
        intent.putExtra("city", mCityName);
        intent.putExtra("code", mCityCode);

        mContext.setResult(Activity.RESULT_OK,intent);
        mContext.finish();

    }


}

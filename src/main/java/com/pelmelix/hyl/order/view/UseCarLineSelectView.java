/*
 * Lets the user choose a departure city and an arrival city from the OrderRouteBean list supplied
 * by setData. Tapping either field opens CityListActivity for a result, with a city list built by
 * UseCarPresenter. The host passes the returned Intent to fromResult or toResult, which match the
 * returned id against each route's line id and update the names and the selected route. setData
 * must be called before any tap or result, because routeLists and presenter are used without null
 * checks. calLineAndCarTypeLengthBean and setDefaultData choose a route without user input.
 */
package com.pelmelix.hyl.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmelix.hyl.base.activity.CityListActivity;
import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.presenter.UseCarPresenter;
import com.pelmelix.hyl.utils.ToastUtils;

import java.util.ArrayList;

public class UseCarLineSelectView extends LinearLayout implements View.OnClickListener{
    /**
     * Request codes passed to startActivityForResult, so the host can tell which field a
     * CityListActivity result belongs to.
     */
    public static final int request_code_to = 9997;
    public static final int request_code_from = 9998;
    private LinearLayout parentLayout;
    private EditText fromText;
    private EditText toText;
    private Activity mContext;
    /**
     * Cached departure list. It is built from routeLists the first time it is needed and then
     * kept, including across later setData calls.
     */
    private ArrayList<ServiceCityBean> fromCityLists;
    private String routeFromName;
    private String routeToName;
    private OrderRouteBean selectRouteBean;
    private OrderRouteBean carTypeLengthBean;
    private UseCarPresenter presenter;
    private ArrayList<OrderRouteBean> routeLists;

    public UseCarLineSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UseCarLineSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UseCarLineSelectView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        // The context is cast to Activity because results are requested with
        // startActivityForResult, so inflating this view in any other kind of context throws
        // ClassCastException.
        mContext = (Activity)context;
        parentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_use_car_line_select, this, false);
        addView(parentLayout);

        fromText = (EditText)parentLayout.findViewById(R.id.tv_from);
        toText = (EditText)parentLayout.findViewById(R.id.tv_to);

        fromText.setOnClickListener(this);
        toText.setOnClickListener(this);
    }

    public void setData(ArrayList<OrderRouteBean> lists, UseCarPresenter presenter){
        this.routeLists = lists;
        this.presenter = presenter;
    }

    public String getFromName() {
        return routeFromName;
    }

    public OrderRouteBean getSelectRouteBean() {
        return selectRouteBean;
    }

    public OrderRouteBean getCarTypeLengthBean() {
        return carTypeLengthBean;
    }

    public void setFromName(String routeFromName) {
        this.routeFromName = routeFromName;
        fromText.setText(routeFromName);
    }

    public String getToName() {
        return routeToName;
    }

    public void setToName(String toName) {
        this.routeToName = toName;
        toText.setText(toName);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_from){//出发城市
            if(null == fromCityLists){
                fromCityLists = presenter.getFromServiceCityBean(presenter.getFromLists(routeLists));
            }
            Intent intent = new Intent(mContext, CityListActivity.class);
            intent.putExtra("cityLists", fromCityLists);
            mContext.startActivityForResult(intent, request_code_from);
        }else if(v.getId() == R.id.tv_to){//到达城市
            // The arrival list depends on the departure name, so the arrival picker is refused
            // with a toast until a departure has been chosen.
            if(TextUtils.isEmpty(routeFromName)){
                ToastUtils.show(mContext, "请先选择出发城市");
            }else{
                ArrayList<OrderRouteBean> tempToLists = presenter.getToLists(routeLists, routeFromName);
                Intent intent = new Intent(mContext, CityListActivity.class);
                intent.putExtra("cityLists", presenter.getToServiceCityBean(tempToLists));
                mContext.startActivityForResult(intent, request_code_to);
            }
        }
    }

    /**
     * Finds the first route whose line id equals the returned id and takes its start city. If that
     * name is empty or differs from the current one, the arrival name, the selected route and the
     * price texts are reset; choosing the same city again changes nothing. A null or empty id
     * matches no route.
     */
    public void fromResult(Intent data, UseCarCostView priceView){
        String id = data.getStringExtra("id");
        for (OrderRouteBean orderRouteBean : routeLists) {
            String tempid = orderRouteBean.getLineId();
            String name = orderRouteBean.getStartCityName();
            if (!TextUtils.isEmpty(id) && id.equals(tempid)) {
                if(TextUtils.isEmpty(name) || !name.equals(routeFromName)){
                    routeFromName = name;
                    fromText.setText(routeFromName);
                    toText.setText("请选择");//出发城市改变了，这里需要重置一下
                    routeToName = null;
                    selectRouteBean = null;
                    priceView.cleanData();
                }
                break;
            }
        }
    }

    /**
     * Handles the arrival result: the first route with a matching line id supplies the end city
     * and becomes selectRouteBean. If no route matches, nothing changes.
     */
    public void toResult(Intent data){
        String id = data.getStringExtra("id");
        for (OrderRouteBean orderRouteBean : routeLists) {
            String tempid = orderRouteBean.getLineId();
            String name = orderRouteBean.getEndCityName();
            if (!TextUtils.isEmpty(id) && id.equals(tempid)) {
                routeToName = name;
                selectRouteBean = orderRouteBean;
                toText.setText(routeToName);
                break;
            }
        }
    }

    /**
     * Searches route, then linesInfo, then lineBeans for the first line whose contract id and
     * contract line relation id both match. It records the outer route as selectRouteBean and the
     * inner line as carTypeLengthBean. The isbreak flag carries the inner break out through both
     * enclosing loops. Empty arguments or no match leave both fields unchanged.
     */
    public void calLineAndCarTypeLengthBean(String contractId, String orderRouteId){
        if(TextUtils.isEmpty(contractId) || TextUtils.isEmpty(orderRouteId)){
            return;
        }

        for (OrderRouteBean orderRouteBean : routeLists) {
            ArrayList<NewRoutesInfo> newRoutesInfos = orderRouteBean.getLinesInfo();
            if(null != newRoutesInfos){
                boolean isbreak = false;
                for (NewRoutesInfo newRoutesInfo : newRoutesInfos) {
                    ArrayList<OrderRouteBean> lineBeens = newRoutesInfo.getLineBeans();
                    if(null != lineBeens){
                        for (OrderRouteBean lineBean : lineBeens) {
                            String tempContractI = lineBean.getContractId();
                            String tempOrderRouteId = lineBean.getContractLinesRelId();
                            if(contractId.equals(tempContractI) && orderRouteId.equals(tempOrderRouteId)){
                                isbreak = true;
                                selectRouteBean = orderRouteBean;
                                carTypeLengthBean = lineBean;
                                break;
                            }
                        }
                    }
                    if(isbreak){
                        break;
                    }
                }
                if(isbreak){
                    break;
                }
            }
        }
    }

    /**
     * Preselects the first departure city and the first arrival city reachable from it, and
     * returns early without changes if either list is empty. selectRouteBean is taken as the first
     * entry of routeLists.
     */
    public void setDefaultData(){
        if(null == fromCityLists){
            fromCityLists = presenter.getFromServiceCityBean(presenter.getFromLists(routeLists));
        }
        if(null == fromCityLists || fromCityLists.size() == 0){
            return;
        }
        routeFromName = fromCityLists.get(0).getName();
        ArrayList<OrderRouteBean> toLists = presenter.getToLists(routeLists, routeFromName);
        ArrayList<ServiceCityBean> toCityLists = presenter.getToServiceCityBean(toLists);
        if(toCityLists == null || toCityLists.size() == 0){
            return;
        }
        routeToName = toCityLists.get(0).getName();
        selectRouteBean = routeLists.get(0);
        // The setters also write the names into the EditTexts, which the plain field assignments
        // above do not.
        setFromName(routeFromName);
        setToName(routeToName);
    }
}

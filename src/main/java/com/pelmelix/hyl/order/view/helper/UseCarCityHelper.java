/*
 * Turns a list of routes into the start and destination choices for a vehicle booking, and finds
 * the route that a chosen pair names. getFromLists and getToLists filter or de-duplicate routes by
 * city name, keeping the first route seen for each name. The two ServiceCityBean converters map
 * routes to id and name pairs, and getRouteBean looks up the route for a start and end city.
 */
package com.pelmelix.hyl.order.view.helper;

import android.text.TextUtils;

import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;

import java.util.ArrayList;

public class UseCarCityHelper {

    //获取始发地
    public ArrayList<OrderRouteBean> getFromLists(ArrayList<OrderRouteBean> allRouteList) {
        //避免集合重复的判断
        boolean isContain;
        // Stays null when the input is null or empty, so callers get null rather than an empty
        // list. For routes A→B, A→C, D→B the result is A→B and D→B: the second route from A is
        // dropped as a repeat.
        ArrayList<OrderRouteBean> fromLists = null;
        if (allRouteList != null && allRouteList.size() > 0) {
            fromLists = new ArrayList<>();
            for (OrderRouteBean orderRouteBean : allRouteList) {
                String stretgType = orderRouteBean.getStartCityName();

                if (fromLists.size() == 0) {
                    fromLists.add(orderRouteBean);
                    continue;
                }

                isContain = false;
                for (OrderRouteBean temp : fromLists) {
                    String selectedStretgType = temp.getStartCityName();

                    // A route whose start city name is empty never matches, so each such route
                    // after the first is added. Names are compared with equals, so case and
                    // spacing count.
                    if (!TextUtils.isEmpty(stretgType) && stretgType.equals(selectedStretgType)) {
                        isContain = true;
                        break;
                    }
                }

                if (!isContain) {
                    fromLists.add(orderRouteBean);
                }
            }
        }
        return fromLists;
    }

    //获取目的地
    public ArrayList<OrderRouteBean> getToLists(ArrayList<OrderRouteBean> allRouteList, String currentFromCar) {
        //避免集合重复的判断
        boolean isContain;
        ArrayList<OrderRouteBean> fromLists = null;
        if (allRouteList != null && allRouteList.size() > 0) {
            fromLists = new ArrayList<>();
            // With a start city given, every route leaving it is kept with no de-duplication,
            // giving A→B and A→C for start A in the example above. With none, routes are
            // de-duplicated by end city instead, giving A→B and A→C, since D→B repeats B.
            if (!TextUtils.isEmpty(currentFromCar)) {
                for (OrderRouteBean orderRouteBean : allRouteList) {
                    if (currentFromCar.equals(orderRouteBean.getStartCityName())) {
                        fromLists.add(orderRouteBean);
                    }
                }
            } else {
                for (OrderRouteBean orderRouteBean : allRouteList) {
                    String stretgType = orderRouteBean.getEndCityName();

                    if (fromLists.size() == 0) {
                        fromLists.add(orderRouteBean);
                        continue;
                    }

                    isContain = false;
                    for (OrderRouteBean temp : fromLists) {
                        String selectedStretgType = temp.getEndCityName();

                        if (!TextUtils.isEmpty(stretgType) && stretgType.equals(selectedStretgType)) {
                            isContain = true;
                            break;
                        }
                    }

                    if (!isContain) {
                        fromLists.add(orderRouteBean);
                    }
                }
            }
        }
        return fromLists;
    }

    public ArrayList<ServiceCityBean> getFromServiceCityBean(ArrayList<OrderRouteBean> carLists) {
        ArrayList<ServiceCityBean> fromlists = new ArrayList<>();
        // carLists must not be null. No de-duplication happens here, and the id is the route's
        // line id, so the same city can appear under several ids if the input repeats it.
        for (OrderRouteBean orderRouteBean : carLists) {
            ServiceCityBean serviceCityBean = new ServiceCityBean();
            serviceCityBean.setId(orderRouteBean.getLineId());
            serviceCityBean.setName(orderRouteBean.getStartCityName());
            fromlists.add(serviceCityBean);
        }
        return fromlists;
    }

    public ArrayList<ServiceCityBean> getToServiceCityBean(ArrayList<OrderRouteBean> carLists) {
        ArrayList<ServiceCityBean> tolists = new ArrayList<>();
        for (OrderRouteBean orderRouteBean : carLists) {
            ServiceCityBean serviceCityBean = new ServiceCityBean();
            serviceCityBean.setId(orderRouteBean.getLineId());
            serviceCityBean.setName(orderRouteBean.getEndCityName());
            tolists.add(serviceCityBean);
        }
        return tolists;
    }

    /**
     * 根据起始地获得一条路线
     */
    public OrderRouteBean getRouteBean(ArrayList<OrderRouteBean> lists, String startName,String endName) {
        OrderRouteBean lineBean = null;
        for (OrderRouteBean paramsBean : lists) {
            // Returns the first route whose start and end both match exactly, or null when none
            // does. startName and endName must not be null, since equals is called on them.
            if(startName.equals(paramsBean.getStartCityName())&&endName.equals(paramsBean.getEndCityName())){
                lineBean = paramsBean;
                break;
                    }
        }
        return lineBean;
    }
}

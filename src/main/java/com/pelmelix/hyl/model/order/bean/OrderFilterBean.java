/*
 * Holds three independent filter lists, by date, by route and by status, each null until set. The
 * getters hand out the stored references, so editing a returned list changes this bean.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.model.bean.DateFilterBean;
import com.pelmelix.hyl.model.me.bean.RouteFilterBean;
import com.pelmelix.hyl.model.me.bean.StatusFilterBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class OrderFilterBean extends BaseBean {

	private ArrayList<DateFilterBean> dateFilter;

	private ArrayList<RouteFilterBean> routeFilter;

	private ArrayList<StatusFilterBean> statusFilter;

	public ArrayList<DateFilterBean> getDateFilter() {
		return dateFilter;
	}

	public void setDateFilter(ArrayList<DateFilterBean> dateFilter) {
		this.dateFilter = dateFilter;
	}

	public ArrayList<RouteFilterBean> getRouteFilter() {
		return routeFilter;
	}

	public void setRouteFilter(ArrayList<RouteFilterBean> routeFilter) {
		this.routeFilter = routeFilter;
	}

	public ArrayList<StatusFilterBean> getStatusFilter() {
		return statusFilter;
	}

	public void setStatusFilter(ArrayList<StatusFilterBean> statusFilter) {
		this.statusFilter = statusFilter;
	}



}

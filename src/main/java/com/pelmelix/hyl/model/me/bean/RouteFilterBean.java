/*
 * Holds a route id with from and to names as three separate strings. Nothing ties routeId to the
 * names, so changing one leaves the others as they were.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class RouteFilterBean extends BaseBean {
	private String fromName;

	private String routeId;

	private String toName;


	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

}

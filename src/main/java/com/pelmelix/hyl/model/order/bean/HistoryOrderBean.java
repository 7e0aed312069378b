/*
 * Extends UnFinishedBean with towing and trailer vehicle numbers, a trunk duration kept as a
 * string, and its own extraInfo field.
 */
package com.pelmelix.hyl.model.order.bean;

/**
 * 历史订单
 */
public class HistoryOrderBean extends UnFinishedBean {

	private String towingVno;
	private String trailerVno;
	private String trunkDuration;
	private String extraInfo;

	public String getTowingVno() {
		return towingVno;
	}

	public void setTowingVno(String towingVno) {
		this.towingVno = towingVno;
	}

	public String getTrailerVno() {
		return trailerVno;
	}

	public void setTrailerVno(String trailerVno) {
		this.trailerVno = trailerVno;
	}

	public String getTrunkDuration() {
		return trunkDuration;
	}

	public void setTrunkDuration(String trunkDuration) {
		this.trunkDuration = trunkDuration;
	}

	/**
	 * This pair overrides the parent's accessors with this class's field. On a HistoryOrderBean,
	 * the parent's private extraInfo is never read or written through getExtraInfo or
	 * setExtraInfo.
	 */
	@Override
	public String getExtraInfo() {
		return extraInfo;
	}

	@Override
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

}

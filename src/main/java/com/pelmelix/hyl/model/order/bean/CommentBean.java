/*
 * Describes one comment on a task: arrival time, the major and assistant drivers' ids and names,
 * comment text, tags, task id, two vehicle numbers and an integer rank. Every accessor stores or
 * returns its value unchanged.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class CommentBean extends BaseBean {

	/**
	 * The arrival time is kept as a raw string, with no parsing or format check here.
	 */
	private String actualArriveTime;
	/**
	 * Each driver's id and name are set separately, so nothing keeps the pair consistent.
	 */
	private String assistantDriverId;
	private String assistantDriverName;
	private String comment;
	private String majorDriverId;
	private String majorDriverName;
	/**
	 * tagIds and tagNames are two plain strings. Nothing here splits them or keeps them in step.
	 */
	private String tagIds;
	private String tagNames;
	private String taskId;
	private String towingVno;
	private String trailerVno;
	/**
	 * rank is a primitive int, so an unset rank reads as 0, not null.
	 */
	private int rank;

	public String getActualArriveTime() {
		return actualArriveTime;
	}

	public void setActualArriveTime(String actualArriveTime) {
		this.actualArriveTime = actualArriveTime;
	}

	public String getAssistantDriverId() {
		return assistantDriverId;
	}

	public void setAssistantDriverId(String assistantDriverId) {
		this.assistantDriverId = assistantDriverId;
	}

	public String getAssistantDriverName() {
		return assistantDriverName;
	}

	public void setAssistantDriverName(String assistantDriverName) {
		this.assistantDriverName = assistantDriverName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getMajorDriverId() {
		return majorDriverId;
	}

	public void setMajorDriverId(String majorDriverId) {
		this.majorDriverId = majorDriverId;
	}

	public String getMajorDriverName() {
		return majorDriverName;
	}

	public void setMajorDriverName(String majorDriverName) {
		this.majorDriverName = majorDriverName;
	}

	public String getTagIds() {
		return tagIds;
	}

	public void setTagIds(String tagIds) {
		this.tagIds = tagIds;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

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

	public String getTagNames() {
		return tagNames;
	}

	public void setTagNames(String tagNames) {
		this.tagNames = tagNames;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

}

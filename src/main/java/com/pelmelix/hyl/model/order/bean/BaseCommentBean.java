/*
 * Groups two CommentBean records, shortComment and trunkComment, with a swap-require id and a
 * status string. Either comment can be null independently of the other. Status is text, so it must
 * be compared with equals rather than by value of a number.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class BaseCommentBean extends BaseBean {
	private CommentBean shortComment;
	private CommentBean trunkComment;
	private String swapRequireId;
	private String status;

	public CommentBean getShortComment() {
		return shortComment;
	}

	public void setShortComment(CommentBean shortComment) {
		this.shortComment = shortComment;
	}

	public CommentBean getTrunkComment() {
		return trunkComment;
	}

	public void setTrunkComment(CommentBean trunkComment) {
		this.trunkComment = trunkComment;
	}

	public String getSwapRequireId() {
		return swapRequireId;
	}

	public void setSwapRequireId(String swapRequireId) {
		this.swapRequireId = swapRequireId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}

/*
 * Adds a list of ExcitationScoreBean entries to what PageDataRsp supplies. The getter returns the
 * stored list itself and the setter stores the given list without copying it.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.me.bean.ExcitationScoreBean;
import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

public class GetUserScoreRsp extends PageDataRsp{
	private ArrayList<ExcitationScoreBean> scoreList;

	public ArrayList<ExcitationScoreBean> getScoreList() {
		return scoreList;
	}

	public void setScoreList(ArrayList<ExcitationScoreBean> scoreList) {
		this.scoreList = scoreList;
	}
	
	
}

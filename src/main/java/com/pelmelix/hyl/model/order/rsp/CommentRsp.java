/*
 * Adds tag lists grouped by string key to the base comment bean. As a TreeMap, keys iterate in
 * string order, so keys 1, 10 and 2 come out as 1, 10, 2.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.order.bean.BaseCommentBean;
import com.pelmelix.hyl.model.order.bean.CommentTagBean;

import java.util.ArrayList;
import java.util.TreeMap;

public class CommentRsp extends BaseCommentBean {

    private TreeMap<String, ArrayList<CommentTagBean>> tags;

    public TreeMap<String, ArrayList<CommentTagBean>> getTags() {
        return tags;
    }

    public void setTags(TreeMap<String, ArrayList<CommentTagBean>> tags) {
        this.tags = tags;
    }
}

/*
 * Has the same id, name and check shape as CargoBean. check starts as false, and nothing here
 * limits how many tags can be checked at once.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 评价标签
 */
public class CommentTagBean extends BaseBean {
    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

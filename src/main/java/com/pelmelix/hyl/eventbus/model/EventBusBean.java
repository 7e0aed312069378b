/*
 * Event object carrying a string type and an untyped payload; receivers must cast params to
 * whatever the sender stored.
 */
package com.pelmelix.hyl.eventbus.model;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * EventBus 事件，type 区分事件，params 为附带数据
 */
public class EventBusBean extends BaseBean {
    private String type;
    private Object params;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }
}

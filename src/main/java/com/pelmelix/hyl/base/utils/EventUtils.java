/*
 * Posts app-wide signals on the default EventBus as EventBusBean objects whose type string names
 * the event, so subscribers tell events apart by that type.
 */
package com.pelmelix.hyl.base.utils;

import com.pelmelix.hyl.eventbus.model.EventBusBean;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {

    public static final String event_registe_contract = "registeContract";


    public static void registeContract() {
        EventBusBean eventBean = new EventBusBean();
        eventBean.setType(event_registe_contract);
        EventBus.getDefault().post(eventBean);
    }


}

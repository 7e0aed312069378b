/*
 * Requests the user's routes through postRspList, giving OrderRouteBean as the item class and
 * passing the given list listener straight to mRequest.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetUserRoutesApi extends BaseApi {
    public void request(PelmelixRequest.NetRsponseListListener<OrderRouteBean> callBack) {
        // There is no wrapping listener or null check here, unlike the single-object calls.
        mRequest.postRspList(callBack, new Object(), OrderRouteBean.class, "consignorApi/getUserLines.do");
    }

    public void cancle() {
        cancle("consignorApi/getUserLines.do");
    }
}

// Stand-in for the user-center SDK (a sign-in service; outside code, not served by any registry here): hears the ticket of a sign-in.
package com.pelmelix.usercenter.sdk.auth.listener;

import com.pelmelix.usercenter.sdk.auth.bean.ResultBean;

public interface UCenterOnTicketListener {
    void onTicketResult(ResultBean resultBean);
}

// Stand-in for the user-center SDK (a sign-in service; outside code, not served by any registry here): hears what a user-center page hands back: an action and a JSON text {"action":...}.
package com.pelmelix.usercenter.sdk.auth.listener;

public interface H5PageParamListener {
    void onH5PageResult(String action, String h5Json);
}

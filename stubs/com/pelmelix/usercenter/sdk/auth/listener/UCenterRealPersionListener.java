// Stand-in for the user-center SDK (a sign-in service; outside code, not served by any registry here): hears the real-person check.
package com.pelmelix.usercenter.sdk.auth.listener;

public interface UCenterRealPersionListener {
    void onReady();

    void onStart();

    void onAuditResult(String auditResult);
}

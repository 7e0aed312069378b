// Stand-in for the Baidu Location SDK (not served by any registry here): location fixes (the old listener form).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

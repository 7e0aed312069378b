// Stand-in for the Baidu Map SDK (not served by any registry here): something placed on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    /** Nothing is drawn: showing or hiding changes nothing. */
    public void setVisible(boolean visible) {
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}

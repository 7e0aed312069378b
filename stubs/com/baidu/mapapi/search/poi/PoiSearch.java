// Stand-in for the Baidu Map Search SDK (not served by any registry here): POI search (created and destroyed, never asked).
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
        // Nothing is held, so nothing is released.
    }
}

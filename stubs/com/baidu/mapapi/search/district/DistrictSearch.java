// Stand-in for the Baidu Map Search SDK (not served by any registry here): district search (created and destroyed, never asked).
package com.baidu.mapapi.search.district;

public class DistrictSearch {
    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void destroy() {
        // Nothing is held, so nothing is released.
    }
}

// Stand-in for the Baidu Map SDK (not served by any registry here): nothing to load, the map stand-in needs no native set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

// Stand-in for the Baidu Map SDK (not served by any registry here): a marker icon; nothing is drawn, so it holds nothing.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}

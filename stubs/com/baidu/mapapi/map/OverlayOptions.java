// Stand-in for the Baidu Map SDK (not served by any registry here): describes an overlay before it is added to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}

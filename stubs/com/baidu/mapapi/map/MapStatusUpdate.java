// Stand-in for the Baidu Map SDK (not served by any registry here): a move of the map: to a status, or to the centre of some bounds at the current zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus current) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target, status.zoom);
        }
        return bounds != null ? new MapStatus(bounds.getCenter(), current.zoom) : current;
    }
}

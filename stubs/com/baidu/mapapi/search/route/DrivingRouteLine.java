// Stand-in for the Baidu Map Search SDK (not served by any registry here): a driving route: one step per leg between consecutive nodes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each step here holds just the two ends of its leg, so nodes A, B, C give steps [A, B] and [B,
 * C]; real SDK steps follow the roads.
 */
public class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<DrivingStep> steps = new ArrayList<>();

    DrivingRouteLine(List<LatLng> nodes) {
        starting = RouteNode.location(nodes.get(0));
        terminal = RouteNode.location(nodes.get(nodes.size() - 1));
        for (int i = 1; i < nodes.size(); i++) {
            steps.add(new DrivingStep(Arrays.asList(nodes.get(i - 1), nodes.get(i))));
        }
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}

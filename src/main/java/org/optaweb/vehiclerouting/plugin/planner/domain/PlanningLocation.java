package org.optaweb.vehiclerouting.plugin.planner.domain;

/**
 * A point on the plane; the travel distance between two locations is the straight line between them.
 */
public class PlanningLocation {

    private final long x;
    private final long y;

    public PlanningLocation(long x, long y) {
        this.x = x;
        this.y = y;
    }

    public long distanceTo(PlanningLocation other) {
        return Math.round(Math.hypot(x - other.x, y - other.y));
    }
}

package org.optaweb.vehiclerouting.plugin.planner.domain;

/**
 * Where a vehicle's route starts and ends.
 */
public class PlanningDepot {

    private final PlanningLocation location;

    public PlanningDepot(PlanningLocation location) {
        this.location = location;
    }

    public PlanningLocation getLocation() {
        return location;
    }
}

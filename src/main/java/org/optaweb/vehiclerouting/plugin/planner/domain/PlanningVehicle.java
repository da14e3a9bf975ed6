/*
 * Anchors one chain: its location is its depot's location, and its capacity is fixed at
 * construction. nextVisit is the first visit of the chain, or null when the vehicle serves none.
 * It is written through the Standstill accessor as the inverse of the visits' previousStandstill.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.lookup.PlanningId;

/**
 * A vehicle: the anchor of a chain of visits, starting and ending at its depot.
 */
public class PlanningVehicle implements Standstill {

    @PlanningId
    long id;
    final int capacity;
    final PlanningDepot depot;
    PlanningVisit nextVisit;

    public PlanningVehicle(long id, int capacity, PlanningDepot depot) {
        this.id = id;
        this.capacity = capacity;
        this.depot = depot;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public PlanningLocation getLocation() {
        return depot.getLocation();
    }

    @Override
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    @Override
    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }
}

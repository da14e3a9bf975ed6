/*
 * A chain link: previousStandstill is the value the solver picks, and vehicle and nextVisit follow
 * from the chain as shadow values that the solver keeps up to date. The distance and isLast
 * methods read those links for the constraint provider, so they need the visit to be placed in a
 * chain.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import java.util.Comparator;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.lookup.PlanningId;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;

/**
 * A location to visit with a demand that takes up some of the capacity of the vehicle that serves it.
 */
@PlanningEntity(difficultyComparatorClass = PlanningVisit.DifficultyComparator.class)
public class PlanningVisit implements Standstill {

    @PlanningId
    long id;
    final PlanningLocation location;
    final int demand;
    /**
     * Chained: the value is a vehicle (the chain start) or another visit, drawn from the
     * solution's vehicleRange and visitRange lists.
     */
    @PlanningVariable(graphType = PlanningVariableGraphType.CHAINED,
            valueRangeProviderRefs = { "vehicleRange", "visitRange" })
    Standstill previousStandstill;
    @AnchorShadowVariable(sourceVariableName = "previousStandstill")
    PlanningVehicle vehicle;
    PlanningVisit nextVisit;

    public PlanningVisit(long id, PlanningLocation location, int demand) {
        this.id = id;
        this.location = location;
        this.demand = demand;
    }

    public int getDemand() {
        return demand;
    }

    public PlanningVehicle getVehicle() {
        return vehicle;
    }

    @Override
    public PlanningLocation getLocation() {
        return location;
    }

    @Override
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    @Override
    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }

    public long distanceFromPreviousStandstill() {
        // Straight-line distance, rounded: from (0, 0) to (3, 4) gives 5. A visit with no previous
        // standstill throws NullPointerException.
        return previousStandstill.getLocation().distanceTo(location);
    }

    public boolean isLast() {
        return nextVisit == null;
    }

    public long distanceToDepot() {
        return location.distanceTo(vehicle.getLocation());
    }

    /**
     * Visits with a larger demand are harder to place, so first-fit-decreasing places them first.
     */
    public static class DifficultyComparator implements Comparator<PlanningVisit> {

        @Override
        public int compare(PlanningVisit a, PlanningVisit b) {
            // Ascending demand, ties broken by id: demands 3 and 5 compare negative, so the
            // demand-5 visit sorts as the harder one.
            return Comparator.comparingInt(PlanningVisit::getDemand).thenComparingLong(visit -> visit.id).compare(a, b);
        }
    }
}

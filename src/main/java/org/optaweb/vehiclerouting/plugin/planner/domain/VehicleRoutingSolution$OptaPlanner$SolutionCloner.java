/*
 * Copies the solution in two passes so that references can point to copies created later in the
 * list. First every vehicle and visit is copied into an identity map from original to copy. Then
 * the links on the copies are set from that map.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.solution.cloner.SolutionCloner;

/**
 * Clones a solution for the solver: the vehicles and visits are copied, and every reference between them
 * (previousStandstill, vehicle, nextVisit) points to the copies; depots and locations are shared.
 */
public class VehicleRoutingSolution$OptaPlanner$SolutionCloner implements SolutionCloner<VehicleRoutingSolution> {

    @Override
    public VehicleRoutingSolution cloneSolution(VehicleRoutingSolution original) {
        // Keyed by identity, not equals, so two distinct but equal standstills keep separate
        // copies.
        Map<Standstill, Standstill> clones = new IdentityHashMap<>();
        List<PlanningVehicle> vehicleList = new ArrayList<>(original.vehicleList.size());
        for (PlanningVehicle vehicle : original.vehicleList) {
            PlanningVehicle clone = new PlanningVehicle(vehicle.id, vehicle.capacity, vehicle.depot);
            clones.put(vehicle, clone);
            vehicleList.add(clone);
        }
        List<PlanningVisit> visitList = new ArrayList<>(original.visitList.size());
        for (PlanningVisit visit : original.visitList) {
            PlanningVisit clone = new PlanningVisit(visit.id, visit.location, visit.demand);
            clones.put(visit, clone);
            visitList.add(clone);
        }
        for (PlanningVisit visit : original.visitList) {
            PlanningVisit clone = (PlanningVisit) clones.get(visit);
            // An unassigned visit has null links, and get(null) returns null, so its copy stays
            // unassigned.
            clone.previousStandstill = clones.get(visit.previousStandstill);
            clone.vehicle = (PlanningVehicle) clones.get(visit.vehicle);
        }
        // Sets nextVisit on every copied vehicle and visit, including the first visit of each
        // chain through its vehicle.
        clones.forEach((standstill, clone) -> clone.setNextVisit((PlanningVisit) clones.get(standstill.getNextVisit())));
        VehicleRoutingSolution clone = new VehicleRoutingSolution(original.depotList, vehicleList, visitList);
        clone.score = original.score;
        return clone;
    }
}

/*
 * Holds the lists the solver works on. Vehicles are problem facts, and together with the visits
 * they are the values a visit's previousStandstill may take; the visits are the planning entities.
 * The constructor keeps the lists exactly as given. The score stays null until OptaPlanner sets
 * it, and each clone carries over the score of its source.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import java.util.List;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

/**
 * A vehicle routing problem: depots and vehicles are given, each visit is to be chained to a vehicle.
 */
@PlanningSolution
public class VehicleRoutingSolution {

    @ProblemFactCollectionProperty
    List<PlanningDepot> depotList;
    @ProblemFactCollectionProperty
    @ValueRangeProvider(id = "vehicleRange")
    List<PlanningVehicle> vehicleList;
    @PlanningEntityCollectionProperty
    @ValueRangeProvider(id = "visitRange")
    List<PlanningVisit> visitList;
    @PlanningScore
    HardSoftLongScore score;

    public VehicleRoutingSolution(List<PlanningDepot> depotList, List<PlanningVehicle> vehicleList,
            List<PlanningVisit> visitList) {
        this.depotList = depotList;
        this.vehicleList = vehicleList;
        this.visitList = visitList;
    }
}

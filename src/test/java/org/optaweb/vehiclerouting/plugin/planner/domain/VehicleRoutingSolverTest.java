/*
 * Tests a vehicle-routing solver whose configuration comes from running two deploy steps on one
 * shared StartupContext before all tests, then reading a SolverConfig supplier back from that
 * context. The static solverFactory built from it is used both for solving runs and for score
 * calculation through ScoreManager. Helpers build a two-vehicle problem, chain visits onto
 * vehicles by hand and sum route lengths. With them, tests either solve and check feasibility, or
 * fix routes and check the exact hard and soft score. A last test checks that the solution cloner
 * deep-copies vehicles and visits.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.optaplanner.core.api.score.ScoreManager;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.api.solver.Solver;
import org.optaplanner.core.api.solver.SolverFactory;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;

import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.OptaPlannerProcessor$recordAndRegisterBeans1106299972;
import io.quarkus.runtime.StartupContext;

class VehicleRoutingSolverTest {

    /**
     * One depot at the origin is shared by every problem and both vehicles, so routes start and
     * end at (0, 0).
     */
    static final PlanningDepot DEPOT = new PlanningDepot(new PlanningLocation(0, 0));
    static StartupContext context;
    static SolverConfig solverConfig;
    static SolverFactory<VehicleRoutingSolution> solverFactory;

    @BeforeAll
    @SuppressWarnings("unchecked")
    static void runPlannerAndBeanContainerTasks() {
        context = new StartupContext();
        // The listener does nothing; it is stored in the context before the deploy steps run on
        // that same context.
        context.putValue("proxykey76", (BeanContainerListener) beanContainer -> {
        });
        new OptaPlannerProcessor$recordAndRegisterBeans1106299972().deploy(context);
        new ArcProcessor$generateResources844392269().deploy(context);
        // The supplier is read only after both deploy steps have run on the context; this cast is
        // what the unchecked suppression covers.
        solverConfig = ((Supplier<SolverConfig>) context.getValue("proxykey90")).get();
        solverFactory = SolverFactory.create(solverConfig);
    }

    /**
     * Builds two vehicles of equal capacity at the depot and one visit per demand, with ids from
     * 1. Visits alternate sides of the depot at y = 5: index 0 at x = 10, 1 at x = -10, 2 at x =
     * 30, 3 at x = -30, 4 at x = 50.
     */
    static VehicleRoutingSolution problem(int capacity, int... demands) {
        List<PlanningVehicle> vehicles = List.of(new PlanningVehicle(1, capacity, DEPOT),
                new PlanningVehicle(2, capacity, DEPOT));
        PlanningVisit[] visits = new PlanningVisit[demands.length];
        for (int i = 0; i < demands.length; i++) {
            visits[i] = new PlanningVisit(i + 1, new PlanningLocation(10 * (i % 2 == 0 ? i + 1 : -i), 5), demands[i]);
        }
        return new VehicleRoutingSolution(List.of(DEPOT), vehicles, List.of(visits));
    }

    /**
     * Solves on another thread, waits three seconds, checks the solver has not returned on its
     * own, then stops it. Without terminateEarly the get below would keep waiting.
     */
    static VehicleRoutingSolution solve(VehicleRoutingSolution problem) throws Exception {
        Solver<VehicleRoutingSolution> solver = solverFactory.buildSolver();
        CompletableFuture<VehicleRoutingSolution> solved = CompletableFuture.supplyAsync(() -> solver.solve(problem));
        // Daemon mode: once the configured termination is reached the solver waits for problem changes.
        Thread.sleep(3000);
        assertTrue(solver.isSolving());
        solver.terminateEarly();
        return solved.get();
    }

    /**
     * updateScore calculates the score with the factory's configuration, stores it on the solution
     * and returns it.
     */
    static HardSoftLongScore score(VehicleRoutingSolution solution) {
        ScoreManager<VehicleRoutingSolution, HardSoftLongScore> scoreManager = ScoreManager.create(solverFactory);
        return scoreManager.updateScore(solution);
    }

    /**
     * Links the visits in the given order behind the vehicle, setting each visit's previous
     * standstill and vehicle and the predecessor's next visit, the two-way chain the cloner test
     * inspects.
     */
    static void route(PlanningVehicle vehicle, PlanningVisit... visits) {
        Standstill previous = vehicle;
        for (PlanningVisit visit : visits) {
            visit.previousStandstill = previous;
            visit.vehicle = vehicle;
            previous.setNextVisit(visit);
            previous = visit;
        }
    }

    /**
     * Walks each vehicle's chain, adding every leg plus the leg from the last stop back to the
     * vehicle's location; a vehicle with no visits adds only the distance from its location to
     * itself.
     */
    static long travelled(VehicleRoutingSolution solution) {
        long distance = 0;
        for (PlanningVehicle vehicle : solution.vehicleList) {
            Standstill previous = vehicle;
            for (PlanningVisit visit = vehicle.nextVisit; visit != null; visit = visit.nextVisit) {
                distance += previous.getLocation().distanceTo(visit.location);
                previous = visit;
            }
            distance += previous.getLocation().distanceTo(vehicle.getLocation());
        }
        return distance;
    }

    @Test
    void solverConfigFromTheTaskSolvesWithinCapacity() throws Exception {
        // Demands total 20, exactly the capacity of two vehicles at 10 each, so a feasible
        // solution fills both, for example 4+6 and 3+5+2.
        VehicleRoutingSolution solution = solve(problem(10, 4, 3, 5, 2, 6));
        for (PlanningVisit visit : solution.visitList) {
            assertNotNull(visit.vehicle);
        }
        for (PlanningVehicle vehicle : solution.vehicleList) {
            int load = 0;
            for (PlanningVisit visit = vehicle.nextVisit; visit != null; visit = visit.nextVisit) {
                assertSame(vehicle, visit.vehicle);
                load += visit.demand;
            }
            assertTrue(load <= vehicle.capacity);
        }
        // A zero hard score and a soft score of minus the travelled distance means distance is the
        // only soft penalty.
        assertEquals(HardSoftLongScore.of(0, -travelled(solution)), solution.score);
    }

    @Test
    void demandBeyondTheFleetsCapacityEndsWithANegativeHardScore() throws Exception {
        // Total demand 4+3+5+2 = 14 exceeds the fleet's 2 × 5 = 10.
        assertTrue(solve(problem(5, 4, 3, 5, 2)).score.hardScore() < 0);
    }

    @Test
    void suppliedConfigsHonourTheRuntimeSettings() {
        // The one-second unimproved limit is shorter than the three-second wait in solve.
        assertEquals(Duration.ofSeconds(1), solverConfig.getTerminationConfig().getUnimprovedSpentLimit());
        SolverManagerConfig config = ((Supplier<SolverManagerConfig>) context.getValue("proxykey91")).get();
        assertEquals(System.getProperty("quarkus.optaplanner.solver-manager.parallel-solver-count"),
                config.getParallelSolverCount());
    }

    @Test
    void capacityIsPenalisedByTheExcessPerVehicle() {
        // Each vehicle carries 7 against a capacity of 5 (4+3 and 1+6), so each adds an excess of
        // 2 to the hard penalty.
        VehicleRoutingSolution solution = problem(5, 4, 3, 1, 6);
        route(solution.vehicleList.get(0), solution.visitList.get(0), solution.visitList.get(1));
        route(solution.vehicleList.get(1), solution.visitList.get(2), solution.visitList.get(3));
        assertEquals(-(2 + 2), score(solution).hardScore());
    }

    @Test
    void distanceIncludesTheWayBackToTheDepot() {
        VehicleRoutingSolution solution = problem(10, 1, 1);
        // (0,0) -> (10,5) -> (-10,5) -> (0,0), the second vehicle stays at the depot.
        route(solution.vehicleList.get(0), solution.visitList.get(0), solution.visitList.get(1));
        // Legs of 11, 20 and 11 sum to 42; the idle second vehicle adds nothing.
        assertEquals(HardSoftLongScore.ofSoft(-(11 + 20 + 11)), score(solution));
    }

    @Test
    void clonerCopiesVehiclesAndVisitsAndRepointsTheirReferences() {
        // Demands 1, 2 and 3 stay within capacity 10. Vehicle 1 gets visits 1 and 2, vehicle 2
        // gets visit 3, and a score is set so its copy can be checked.
        VehicleRoutingSolution original = problem(10, 1, 2, 3);
        route(original.vehicleList.get(0), original.visitList.get(0), original.visitList.get(1));
        route(original.vehicleList.get(1), original.visitList.get(2));
        original.score = HardSoftLongScore.ofSoft(-7);
        VehicleRoutingSolution clone = new VehicleRoutingSolution$OptaPlanner$SolutionCloner().cloneSolution(original);

        PlanningVehicle vehicle = clone.vehicleList.get(0);
        PlanningVisit first = clone.visitList.get(0);
        PlanningVisit second = clone.visitList.get(1);
        // Vehicles and visits become new objects whose links point at other clone objects, while
        // the depot list and locations stay shared with the original.
        assertNotSame(original.vehicleList.get(0), vehicle);
        assertNotSame(original.visitList.get(0), first);
        assertSame(first, vehicle.nextVisit);
        assertSame(vehicle, first.previousStandstill);
        assertSame(first, second.previousStandstill);
        assertSame(second, first.nextVisit);
        assertSame(vehicle, second.vehicle);
        assertNull(second.nextVisit);
        assertSame(clone.vehicleList.get(1), clone.visitList.get(2).vehicle);
        assertSame(original.depotList, clone.depotList);
        assertSame(original.visitList.get(0).location, first.location);
        assertEquals(original.score, clone.score);

        // Relinking a cloned visit must leave the original visit's predecessor unchanged.
        first.previousStandstill = clone.vehicleList.get(1);
        assertSame(original.vehicleList.get(0), original.visitList.get(0).previousStandstill);
    }
}

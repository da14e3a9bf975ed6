/*
 * Builds an OptaPlanner solver configuration for the vehicle routing domain, hands it to
 * OptaPlannerRecorder and publishes the results in the shared StartupContext. deploy names the
 * step and calls deploy_0. deploy_0 first creates nine member accessors and one solution cloner,
 * stores each one wrapped in a RuntimeValue under its own proxykey, and then reads them back into
 * two maps keyed by class name. The solver config, those two maps and a default
 * SolverManagerConfig go to the recorder. The recorder's results are stored under proxykey90 and
 * proxykey91, where the static synthetic bean step reads them, so this task has to run before that
 * one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.optaplanner.quarkus.OptaPlannerRecorder;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill;
import org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle;
import org.optaweb.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList;
import org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner;

/**
 * Startup task with no fields; each call of deploy builds every object again and stores it again
 * under the same context keys.
 */
public class OptaPlannerProcessor$recordAndRegisterBeans1106299972 implements StartupTask {

    public OptaPlannerProcessor$recordAndRegisterBeans1106299972() {
    }

    @Override
    public  void deploy(StartupContext context) {
        // The name is set before deploy_0 runs, so the context already carries this step's name
        // while the recorder calls below execute.
        context.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");

        // The parameter array is always empty (see $quarkus$createArray), and deploy_0 never reads
        // it.
        deploy_0(context, $quarkus$createArray());
    }

    public  void deploy_0(StartupContext context, Object[] parameters) {
        // Class.forName below throws the checked ClassNotFoundException; the catch at the end
        // passes it, or any other failure, on unchanged without a throws clause.
        try {
            OptaPlannerRecorder recorder = new OptaPlannerRecorder();
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList();
            // Each accessor is wrapped in a RuntimeValue before it is stored, so the accessor map
            // below holds these wrappers, not the accessor objects themselves; proxykey79 to
            // proxykey87 are read back there under each accessor's class name.
            context.putValue("proxykey79", new RuntimeValue(vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill planningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill = new PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill();
            context.putValue("proxykey80", new RuntimeValue(planningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$id planningVisit$OptaPlanner$MemberAccessor$Field$id = new PlanningVisit$OptaPlanner$MemberAccessor$Field$id();
            context.putValue("proxykey81", new RuntimeValue(planningVisit$OptaPlanner$MemberAccessor$Field$id));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList();
            context.putValue("proxykey82", new RuntimeValue(vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score();
            context.putValue("proxykey83", new RuntimeValue(vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score));
            PlanningVehicle$OptaPlanner$MemberAccessor$Field$id planningVehicle$OptaPlanner$MemberAccessor$Field$id = new PlanningVehicle$OptaPlanner$MemberAccessor$Field$id();
            context.putValue("proxykey84", new RuntimeValue(planningVehicle$OptaPlanner$MemberAccessor$Field$id));
            Standstill$OptaPlanner$MemberAccessor$Method$nextVisit standstill$OptaPlanner$MemberAccessor$Method$nextVisit = new Standstill$OptaPlanner$MemberAccessor$Method$nextVisit();
            context.putValue("proxykey85", new RuntimeValue(standstill$OptaPlanner$MemberAccessor$Method$nextVisit));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle planningVisit$OptaPlanner$MemberAccessor$Field$vehicle = new PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle();
            context.putValue("proxykey86", new RuntimeValue(planningVisit$OptaPlanner$MemberAccessor$Field$vehicle));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList();
            context.putValue("proxykey87", new RuntimeValue(vehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList));
            // The solution cloner follows the same pattern, but under proxykey88, and it ends up
            // in its own map rather than in the accessor map.
            VehicleRoutingSolution$OptaPlanner$SolutionCloner vehicleRoutingSolution$OptaPlanner$SolutionCloner = new VehicleRoutingSolution$OptaPlanner$SolutionCloner();
            context.putValue("proxykey88", new RuntimeValue(vehicleRoutingSolution$OptaPlanner$SolutionCloner));
            org.optaplanner.core.config.solver.SolverConfig solverConfig = new org.optaplanner.core.config.solver.SolverConfig();
            // With initialize set to true, the class's static initializers run on loading; the
            // thread's context class loader resolves the name, and an unknown name throws
            // ClassNotFoundException.
            solverConfig.setSolutionClass((Class)Class.forName("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution", true, Thread.currentThread().getContextClassLoader()));
            // In daemon mode the solver does not end on its own when it runs out of work; it waits
            // for problem changes until it is terminated early.
            solverConfig.setDaemon((true));
            // valueOf needs the exact constant name and throws IllegalArgumentException otherwise;
            // GIZMO access relies on the accessor and cloner instances collected in the maps below
            // instead of reflection.
            solverConfig.setDomainAccessType(org.optaplanner.core.api.domain.common.DomainAccessType.valueOf("GIZMO"));
            org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig scoreDirectorFactoryConfig = new org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig();
            // ONLY_DOWN declares that the score can only drop as more planning variables get
            // assigned; the setter takes the trend as a plain string.
            scoreDirectorFactoryConfig.setInitializingScoreTrend((java.lang.String)("ONLY_DOWN"));
            // Scores come from this constraint provider, loaded by name under the same class
            // loader and initialization rules as the solution class.
            scoreDirectorFactoryConfig.setConstraintProviderClass((java.lang.Class)Class.forName("org.optaweb.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider", true, Thread.currentThread().getContextClassLoader()));
            solverConfig.setScoreDirectorFactoryConfig((org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig)(scoreDirectorFactoryConfig));
            // Initial capacity 2 matches the two entity classes added next; it only sizes the list
            // and does not limit it.
            java.util.List<java.lang.Class<?>> entityClassList = new java.util.ArrayList<java.lang.Class<?>>(2);
            java.lang.Class<?> class6 = Class.forName("org.optaweb.vehiclerouting.plugin.planner.domain.Standstill", true, Thread.currentThread().getContextClassLoader());
            entityClassList.add((java.lang.Class<?>)(class6));
            java.lang.Class<?> class7 = Class.forName("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit", true, Thread.currentThread().getContextClassLoader());
            entityClassList.add((java.lang.Class<?>)(class7));
            solverConfig.setEntityClassList((java.util.List<java.lang.Class<?>>)(entityClassList));
            // Phases run in list order: the construction heuristic builds a first assignment, and
            // then local search improves it.
            java.util.List<org.optaplanner.core.config.phase.PhaseConfig> phaseConfigList = new java.util.ArrayList<org.optaplanner.core.config.phase.PhaseConfig>(2);
            org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig constructionHeuristicPhaseConfig = new org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig();
            // The construction phase places the entities one at a time; the enum name must match a
            // ConstructionHeuristicType constant exactly.
            constructionHeuristicPhaseConfig.setConstructionHeuristicType(org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicType.valueOf("FIRST_FIT_DECREASING"));
            phaseConfigList.add((org.optaplanner.core.config.phase.PhaseConfig)(constructionHeuristicPhaseConfig));
            org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig localSearchPhaseConfig = new org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig();
            // Local search draws each move from the union of four selectors: change, swap,
            // subchain change and subchain swap.
            org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig unionMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig();
            java.util.List<org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig> moveSelectorConfigList = new java.util.ArrayList<org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig>(4);
            org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig changeMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig();
            moveSelectorConfigList.add((org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig)(changeMoveSelectorConfig));
            org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig swapMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig();
            moveSelectorConfigList.add((org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig)(swapMoveSelectorConfig));
            org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig subChainChangeMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig();
            // Reversing moves are selected too, so a subchain can be reattached in the opposite
            // order; for example, visits A, B, C may be reinserted as C, B, A.
            subChainChangeMoveSelectorConfig.setSelectReversingMoveToo((java.lang.Boolean)(true));
            moveSelectorConfigList.add((org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig)(subChainChangeMoveSelectorConfig));
            org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig subChainSwapMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig();
            subChainSwapMoveSelectorConfig.setSelectReversingMoveToo((java.lang.Boolean)(true));
            moveSelectorConfigList.add((org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig)(subChainSwapMoveSelectorConfig));
            // Both setters receive the same four-entry list instance, so the union selector sees
            // the same selectors whichever property is read.
            unionMoveSelectorConfig.setMoveSelectorConfigList((java.util.List<org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig>)(moveSelectorConfigList));
            unionMoveSelectorConfig.setMoveSelectorList((java.util.List<org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig>)(moveSelectorConfigList));
            localSearchPhaseConfig.setMoveSelectorConfig((org.optaplanner.core.config.heuristic.selector.move.MoveSelectorConfig)(unionMoveSelectorConfig));
            org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig localSearchForagerConfig = new org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig();
            // With an accepted count limit of 1, the forager stops looking at moves in a step as
            // soon as one move is accepted, and the step takes that move.
            localSearchForagerConfig.setAcceptedCountLimit((java.lang.Integer)(1));
            localSearchPhaseConfig.setForagerConfig((org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig)(localSearchForagerConfig));
            org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig localSearchAcceptorConfig = new org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig();
            // Late acceptance with size 200 accepts a move whose score is not worse than the score
            // from 200 steps back, which lets the search leave a local optimum for a while.
            localSearchAcceptorConfig.setLateAcceptanceSize((java.lang.Integer)(200));
            localSearchPhaseConfig.setAcceptorConfig((org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig)(localSearchAcceptorConfig));
            phaseConfigList.add((org.optaplanner.core.config.phase.PhaseConfig)(localSearchPhaseConfig));
            solverConfig.setPhaseConfigList((java.util.List<org.optaplanner.core.config.phase.PhaseConfig>)(phaseConfigList));
            // The values are the RuntimeValue wrappers stored above under proxykey79 to
            // proxykey87, so these reads depend on those stores having run earlier in this same
            // method.
            java.util.Map<java.lang.String, java.lang.Object> memberAccessorMap = new java.util.HashMap<java.lang.String, java.lang.Object>();
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList", context.getValue("proxykey79"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill", context.getValue("proxykey80"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id", context.getValue("proxykey81"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList", context.getValue("proxykey82"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score", context.getValue("proxykey83"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id", context.getValue("proxykey84"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit", context.getValue("proxykey85"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle", context.getValue("proxykey86"));
            memberAccessorMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList", context.getValue("proxykey87"));
            // The map has a single entry: the solution cloner from proxykey88, keyed by its class
            // name.
            java.util.Map<java.lang.String, java.lang.Object> solutionClonerMap = new java.util.HashMap<java.lang.String, java.lang.Object>();
            solutionClonerMap.put("org.optaweb.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner", context.getValue("proxykey88"));
            // The recorder takes the config and both maps; its result under proxykey90 is what
            // SyntheticBeansProcessor.initStatic registers as the SolverConfig bean.
            context.putValue("proxykey90", recorder.solverConfigSupplier(solverConfig,(java.util.Map)(memberAccessorMap),(java.util.Map)(solutionClonerMap)));
            org.optaplanner.core.config.solver.SolverManagerConfig solverManagerConfig = new org.optaplanner.core.config.solver.SolverManagerConfig();
            // No setter is called on this SolverManagerConfig, so all its settings keep their
            // defaults; the result under proxykey91 becomes the SolverManagerConfig static bean.
            context.putValue("proxykey91", recorder.solverManagerConfig(solverManagerConfig));
        } catch (Throwable t) {
            // rethrow always throws, so this throw never executes; it only makes the catch block
            // end in a throw under Java's flow rules.
            throw rethrow(t);
        }
    }

    /**
     * Returns a new empty array on each call; deploy passes it to deploy_0 as the unused
     * parameters.
     */
    public  Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T erases to Throwable, so this cast never fails at run time, and t propagates as itself
        // with its original type and stack trace.
        throw (T) t;
    }
}

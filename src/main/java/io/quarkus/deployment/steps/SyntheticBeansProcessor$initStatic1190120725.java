/*
 * Registers five statically set-up synthetic beans with ArC by mapping bean ids to values that
 * earlier steps stored in the StartupContext. The two OptaPlanner entries read proxykey90 and
 * proxykey91, which OptaPlannerProcessor.recordAndRegisterBeans fills, so that step must run
 * before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public  void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        deploy_0(context, $quarkus$createArray());
    }

    public  void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Keys follow the same pattern as the runtime bean map, a type name with underscores plus
        // a suffix; all five here share one suffix, so the type part tells them apart.
        java.util.Map<java.lang.String, java.lang.Object> staticBeans = new java.util.HashMap<java.lang.String, java.lang.Object>();
        staticBeans.put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey91"));
        staticBeans.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey71"));
        staticBeans.put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey90"));
        staticBeans.put("io_quarkus_jackson_runtime_JacksonSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey67"));
        staticBeans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey34"));
        arcRecorder.initStaticSupplierBeans((java.util.Map)(staticBeans));
    }

    public  Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

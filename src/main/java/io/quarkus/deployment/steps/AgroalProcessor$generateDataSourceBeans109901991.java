/*
 * Builds, at startup, a supplier for the data source named "<default>" from the runtime data
 * source configuration and stores it in the startup context under "proxykey41", where later
 * startup steps look it up by that exact key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991
        implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // A new recorder is made for this one call, so no recorder state is shared with other
        // startup tasks.
        final Object result = new AgroalRecorder().agroalDataSourceSupplier("<default>",
                Config.DataSourcesRuntimeConfig);
        startupContext.putValue("proxykey41", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }
}

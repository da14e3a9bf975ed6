/*
 * Describes one data source, "<default>", as the default H2 source with the org.h2.Driver class,
 * with SSL support not disabled and metrics marked absent. It passes that description to the
 * recorder and stores the returned supplier under "proxykey34".
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceSupportBean1262883253
        implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        final AgroalRecorder recorder = new AgroalRecorder();
        final DataSourceSupport dataSourceSupport = new DataSourceSupport();
        dataSourceSupport.disableSslSupport = false;
        dataSourceSupport.mpMetricsPresent = false;
        // The map is keyed by data source name, so adding a second source means a second Entry
        // with its own distinct key.
        final java.util.HashMap entries = new java.util.HashMap();
        final DataSourceSupport.Entry entry = new DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "h2";
        entry.resolvedDriverClass = "org.h2.Driver";
        entry.isDefault = true;
        // The map key and entry.dataSourceName are the same string, so a lookup by name finds an
        // entry that reports that same name.
        entries.put("<default>", entry);
        dataSourceSupport.entries = entries;
        final Object result = recorder.dataSourceSupportSupplier(dataSourceSupport);
        startupContext.putValue("proxykey34", result);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }
}

/*
 * Hands ShutdownRecorder the shutdown configuration and the two shutdown listeners that earlier
 * startup steps stored under proxykey64 and proxykey119. Both keys must already be filled when
 * this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    public ShutdownListenerBuildStep$setupShutdown1209845420() {
    }

    @Override
    public  void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");

        deploy_0(context, $quarkus$createArray());
    }

    public  void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.runtime.shutdown.ShutdownRecorder shutdownRecorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(io.quarkus.runtime.generated.Config.ShutdownConfig);
        // Capacity 2 matches the two listeners, which go in as proxykey64 and then proxykey119;
        // raw casts let the list accept values of any object type.
        java.util.List<java.lang.Object> shutdownListenerList = new java.util.ArrayList<java.lang.Object>(2);
        java.lang.Object shutdownListenerList_method11 = context.getValue("proxykey64");
        ((java.util.List)(shutdownListenerList)).add((java.lang.Object)(shutdownListenerList_method11));
        java.lang.Object shutdownListenerList_method12 = context.getValue("proxykey119");
        ((java.util.List)(shutdownListenerList)).add((java.lang.Object)(shutdownListenerList_method12));
        shutdownRecorder.setListeners((java.util.List)(shutdownListenerList));
    }

    public  Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

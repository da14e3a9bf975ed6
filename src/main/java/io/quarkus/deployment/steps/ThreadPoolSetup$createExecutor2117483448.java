/*
 * Builds the main executor from the thread pool config and stores it under proxykey45, where
 * SmallRyeContextPropagationProcessor.build picks it up.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public  void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");

        deploy_0(context, $quarkus$createArray());
    }

    public  void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.runtime.ExecutorRecorder executorRecorder = new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig);
        // setupRunTime receives the ShutdownContext, launch mode NORMAL, the thread factory from
        // proxykey17 and the context handler from proxykey6; both keys must already be filled.
        context.putValue("proxykey45", executorRecorder.setupRunTime((io.quarkus.runtime.ShutdownContext)(context.getValue("io.quarkus.runtime.ShutdownContext")),io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),(java.util.concurrent.ThreadFactory)(context.getValue("proxykey17")),(org.jboss.threads.ContextHandler)(context.getValue("proxykey6"))));
    }

    public  Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

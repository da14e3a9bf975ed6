/*
 * Sets up context propagation on the executor that ThreadPoolSetup.createExecutor stores under
 * proxykey45, so that task must run first. configureRuntime also gets the ShutdownContext, which
 * the context stores under its class name. The managed executor built from the same executor goes
 * under proxykey51, and SyntheticBeansProcessor.initRuntime registers it as a bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    @Override
    public  void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");

        deploy_0(context, $quarkus$createArray());
    }

    public  void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        smallRyeContextPropagationRecorder.configureRuntime((java.util.concurrent.ExecutorService)(context.getValue("proxykey45")),(io.quarkus.runtime.ShutdownContext)(context.getValue("io.quarkus.runtime.ShutdownContext")));
        context.putValue("proxykey51", smallRyeContextPropagationRecorder.initializeManagedExecutor((java.util.concurrent.ExecutorService)(context.getValue("proxykey45"))));
    }

    public  Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

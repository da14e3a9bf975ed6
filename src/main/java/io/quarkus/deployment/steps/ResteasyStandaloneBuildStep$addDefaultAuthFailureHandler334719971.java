/*
 * Asks ResteasyStandaloneRecorder for the default authentication failure handler and stores it in
 * the StartupContext under proxykey47 for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements StartupTask {

    public ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971() {
    }

    @Override
    public  void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");

        deploy_0(context, $quarkus$createArray());
    }

    public  void deploy_0(StartupContext context, Object[] parameters) {
        // The recorder is built with a RuntimeValue from the no-argument constructor rather than a
        // configured one, and defaultAuthFailureHandler is the only call made on it.
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder resteasyStandaloneRecorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(new io.quarkus.runtime.RuntimeValue());
        context.putValue("proxykey47", resteasyStandaloneRecorder.defaultAuthFailureHandler());
    }

    public  Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

/*
 * Starts the ArC container at startup. It reads the shutdown context and a runtime value stored
 * earlier under "proxykey38", has the recorder create the container, and stores it under
 * "proxykey99". It then builds a bean container from it with one listener read from "proxykey76"
 * and stores that under "proxykey101". The steps that store "proxykey38" and "proxykey76" must run
 * before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

public class ArcProcessor$generateResources844392269
        implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Any throwable from the recorder calls, checked ones included, leaves unwrapped through
        // rethrow, so deploy needs no throws clause.
        try {
            final ArcRecorder recorder = new ArcRecorder();
            final Object shutdownContext = startupContext
                    .getValue("io.quarkus.runtime.ShutdownContext");
            final RuntimeValue configurations = (RuntimeValue) startupContext.getValue("proxykey38");
            final Object container = recorder.initContainer((ShutdownContext) shutdownContext, configurations);
            startupContext.putValue("proxykey99", container);
            // Capacity 1 fits the single listener added next.
            final java.util.ArrayList listeners = new java.util.ArrayList(1);
            final Object listener = startupContext.getValue("proxykey76");
            listeners.add(listener);
            // The container is read back from the context rather than from the local variable;
            // both refer to the object just stored.
            final Object result = recorder.initBeanContainer((ArcContainer) startupContext.getValue("proxykey99"),
                    (List) listeners);
            startupContext.putValue("proxykey101", result);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}

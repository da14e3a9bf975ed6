package io.quarkus.runner;

import java.util.List;
import java.util.function.Supplier;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceBeans109901991;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1262883253;
import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans560149093;
import io.quarkus.deployment.steps.OptaPlannerProcessor$recordAndRegisterBeans1106299972;
import io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

/**
 * The start, as the application class that Quarkus's build generates: static initialisation runs the static-init
 * tasks, {@link #doStart} the runtime tasks, {@link #doStop} the shutdown listeners and then the context's shutdown
 * tasks. Values that the wider application's other startup tasks would store are stood in for by the plainest
 * value of their type; no HTTP or Vert.x server is started.
 */
public class ApplicationImpl extends Application {

    static final StartupContext STARTUP_CONTEXT;

    private static final Supplier<Object> NO_VALUE = () -> null;

    /**
     * Where the bean container listener below leaves the bean container it was told of.
     */
    static final String BEAN_CONTAINER_KEY = BeanContainer.class.getName();

    static {
        // As Quarkus.run does, but before the tasks below log anything.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted(false);
        // Console logging with its defaults (the wider application's logging task configures it).
        LoggingSetupRecorder.handleFailedStart();
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        // proxykey76: the listeners of other extensions (Hibernate ORM's among them) that are told of the bean
        // container; this one keeps it in the context.
        context.putValue("proxykey76", (BeanContainerListener) beanContainer -> context.putValue(BEAN_CONTAINER_KEY,
                beanContainer));
        // proxykey67 and proxykey71: the Jackson support and the servlet context, from the JSON and servlet tasks.
        context.putValue("proxykey67", NO_VALUE);
        context.putValue("proxykey71", NO_VALUE);
        // The static part of context propagation, with no thread context providers or extensions.
        new SmallRyeContextPropagationRecorder().configureStaticInit(List.of(), List.of());
        deployAll(new OptaPlannerProcessor$recordAndRegisterBeans1106299972(),
                new AgroalProcessor$generateDataSourceSupportBean1262883253(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans560149093(),
                new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources844392269());
    }

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    private static void deployAll(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        context.setCommandLineArguments(args);
        // proxykey36, proxykey54, proxykey55, proxykey56: the basic authentication mechanism, Vert.x and its two
        // event loop groups, from the HTTP and Vert.x tasks.
        context.putValue("proxykey36", NO_VALUE);
        context.putValue("proxykey54", NO_VALUE);
        context.putValue("proxykey55", NO_VALUE);
        context.putValue("proxykey56", NO_VALUE);
        // proxykey64 and proxykey119: the HTTP server's and another extension's shutdown listeners.
        context.putValue("proxykey64", new ShutdownListener() {
        });
        context.putValue("proxykey119", new ShutdownListener() {
        });
        deployAll(new ThreadPoolSetup$createExecutor2117483448(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new ShutdownListenerBuildStep$setupShutdown1209845420());
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.16.6.Final",
                "agroal, cdi, hibernate-orm, optaplanner, resteasy, smallrye-context-propagation",
                List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        ShutdownRecorder.runShutdown();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "vehicle-routing";
    }
}

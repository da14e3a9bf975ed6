/*
 * Registers synthetic beans that are set up at run time with ArC: values stored by earlier steps
 * are collected into one map from bean id to value and passed to initRuntimeSupplierBeans. Two of
 * the values are first turned into suppliers by the recorder itself. The map reads proxykey51 from
 * the context propagation step, among others, so those steps must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    @Override
    public  void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        deploy_0(context, $quarkus$createArray());
    }

    public  void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        // The suppliers are stored in the context first because the map below reads them back:
        // proxykey95 becomes the io.vertx.ext.web Router bean and proxykey96 the Mutiny Router
        // bean.
        context.putValue("proxykey95", arcRecorder.createSupplier((io.quarkus.runtime.RuntimeValue)(context.getValue("proxykey60"))));
        context.putValue("proxykey96", arcRecorder.createSupplier((io.quarkus.runtime.RuntimeValue)(context.getValue("proxykey61"))));
        // The map gets eleven entries. Each key is a type name with underscores in place of dots
        // plus a suffix, and different types may share a suffix.
        java.util.Map<java.lang.String, java.lang.Object> runtimeBeans = new java.util.HashMap<java.lang.String, java.lang.Object>();
        runtimeBeans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey56"));
        runtimeBeans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey54"));
        runtimeBeans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey96"));
        runtimeBeans.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey74"));
        runtimeBeans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey51"));
        runtimeBeans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey95"));
        runtimeBeans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey36"));
        // This bean's value is the raw command-line arguments, which the StartupContext holds
        // under its own key rather than under a proxykey.
        runtimeBeans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        runtimeBeans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey55"));
        runtimeBeans.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey77"));
        runtimeBeans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey41"));
        arcRecorder.initRuntimeSupplierBeans((java.util.Map)(runtimeBeans));
    }

    public  Object[] $quarkus$createArray() {
        return new Object[0];
    }
}

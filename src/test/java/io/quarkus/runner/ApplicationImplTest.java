/*
 * Starts the application once for the class, then checks what its startup tasks left behind:
 * values in the shared StartupContext, read by their proxykey names, and the bean suppliers in
 * ArcRecorder.supplierMap. All tests share that one started application, so the shutdown test must
 * run last. Every other test only reads, apart from the table it creates in the data source and a
 * system property that it restores.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import javax.sql.DataSource;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.jboss.threads.EnhancedQueueExecutor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.optaplanner.core.config.solver.SolverConfig;

import io.agroal.api.AgroalDataSource;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigurationException;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    static ApplicationImpl application;
    static StartupContext context;

    @BeforeAll
    static void start() {
        application = new ApplicationImpl();
        // Creating the instance loads ApplicationImpl and runs its static-init tasks; start then
        // runs doStart with no command-line arguments.
        application.start(new String[0]);
        context = ApplicationImpl.STARTUP_CONTEXT;
    }

    @SuppressWarnings("unchecked")
    static <T> T supplied(String key) {
        // The cast is unchecked: a value that is not a Supplier, or that supplies another type,
        // fails with ClassCastException at the caller.
        return ((Supplier<T>) context.getValue(key)).get();
    }

    @Test
    void executorRunsWorkWithTheConfiguredMaximumOfThreads() throws Exception {
        ExecutorService executor = (ExecutorService) context.getValue("proxykey45");
        assertEquals("done", executor.submit(() -> "done").get());
        // Integer.getInteger gives null when the system property is unset, and the assertion then
        // fails, so the run must set quarkus.thread-pool.max-threads.
        assertEquals(Integer.getInteger("quarkus.thread-pool.max-threads"),
                ((EnhancedQueueExecutor) executor).getMaximumPoolSize());
    }

    @Test
    void managedExecutorRunsWork() throws Exception {
        ManagedExecutor executor = supplied("proxykey51");
        // supplyAsync completes on the managed executor, and get blocks until 42 arrives.
        assertEquals(42, executor.supplyAsync(() -> 42).get());
    }

    @Test
    void dataSourceSupportDescribesTheDefaultH2DataSource() {
        // The default data source's entry is stored under the key <default>.
        DataSourceSupport.Entry entry = ApplicationImplTest.<DataSourceSupport>supplied("proxykey34").entries
                .get("<default>");
        assertEquals("h2", entry.resolvedDbKind);
        assertEquals("org.h2.Driver", entry.resolvedDriverClass);
        assertTrue(entry.isDefault);
    }

    @Test
    void dataSourceExecutesSql() throws Exception {
        DataSource dataSource = supplied("proxykey41");
        try (Connection connection = dataSource.getConnection()) {
            // Writes one row and reads it back over the same connection, which needs a working
            // JDBC connection from the data source.
            connection.createStatement().execute("CREATE TABLE location (id BIGINT PRIMARY KEY, name VARCHAR(50))");
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO location VALUES (?, ?)")) {
                insert.setLong(1, 7);
                insert.setString(2, "depot");
                assertEquals(1, insert.executeUpdate());
            }
            try (PreparedStatement select = connection.prepareStatement("SELECT name FROM location WHERE id = ?")) {
                select.setLong(1, 7);
                ResultSet result = select.executeQuery();
                assertTrue(result.next());
                assertEquals("depot", result.getString(1));
            }
        }
    }

    @Test
    void dataSourceWithoutUrlFailsOnUse() {
        // setProperty returns the previous value, which the finally block puts back, or clears the
        // property if there was none.
        String url = System.setProperty("quarkus.datasource.jdbc.url", "");
        try {
            // A fresh data source built by the recorder; with the URL empty, creation succeeds and
            // only getConnection fails.
            AgroalDataSource dataSource = new AgroalRecorder()
                    .agroalDataSourceSupplier("<default>", Config.DataSourcesRuntimeConfig).get();
            assertEquals("quarkus.datasource.jdbc.url has not been defined",
                    assertThrows(ConfigurationException.class, dataSource::getConnection).getMessage());
        } finally {
            if (url == null) {
                System.clearProperty("quarkus.datasource.jdbc.url");
            } else {
                System.setProperty("quarkus.datasource.jdbc.url", url);
            }
        }
    }

    @Test
    void hibernateSuppliersAndAuthFailureHandlerArePublished() {
        // assertSame checks identity: the suppliers in the context are the very objects registered
        // in the supplier map.
        assertSame(context.getValue("proxykey74"),
                ArcRecorder.supplierMap.get("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb"));
        assertSame(context.getValue("proxykey77"),
                ArcRecorder.supplierMap.get("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb"));
        assertNotNull(context.getValue("proxykey47"));
    }

    @Test
    void beanContainerIsBuiltOnTheContainerAndTheListenerIsTold() {
        ArcContainer container = (ArcContainer) context.getValue("proxykey99");
        assertTrue(container.isRunning());
        // Arc.container() returns this same running instance.
        assertSame(Arc.container(), container);
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey101");
        assertNotNull(beanContainer);
        // The listener put in the context during static initialisation stored the bean container
        // under this key, so the match shows it was called.
        assertSame(beanContainer, context.getValue(ApplicationImpl.BEAN_CONTAINER_KEY));
    }

    @Test
    void supplierMapHoldsEveryBeanAndTheProjectsSuppliersGiveTheirValues() {
        // An exact match: any bean added or removed changes the key set and fails this test.
        assertEquals(Set.of(
                "org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c",
                "javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c",
                "org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c",
                "io_quarkus_jackson_runtime_JacksonSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                "org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                "org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                "io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb"),
                ArcRecorder.supplierMap.keySet());
        // Each call looks up a key by prefix and calls its supplier, so these lines also create
        // the beans.
        assertInstanceOf(SolverConfig.class, bean("org_optaplanner_core_config_solver_SolverConfig_"));
        assertInstanceOf(AgroalDataSource.class, bean("io_agroal_api_AgroalDataSource_"));
        assertInstanceOf(DataSourceSupport.class, bean("io_quarkus_agroal_runtime_DataSourceSupport_"));
        assertInstanceOf(ManagedExecutor.class, bean("io_smallrye_context_SmallRyeManagedExecutor_"));
    }

    static Object bean(String idPrefix) {
        // Returns the first key starting with the prefix in the map's iteration order, so a prefix
        // should match only one key; no match throws NoSuchElementException.
        return ArcRecorder.supplierMap.entrySet().stream().filter(entry -> entry.getKey().startsWith(idPrefix))
                .findFirst().orElseThrow().getValue().get();
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopRunsTheShutdownListenersAndClosesTheContext() throws Exception {
        // shutdownListeners is private, so reflection reads it; the list must hold exactly the two
        // listeners from doStart, in that order.
        Field listeners = ShutdownRecorder.class.getDeclaredField("shutdownListeners");
        listeners.setAccessible(true);
        assertEquals(List.of(context.getValue("proxykey64"), context.getValue("proxykey119")), listeners.get(null));
        ExecutorService executor = (ExecutorService) context.getValue("proxykey45");
        // Runs stop in another thread and aborts the test if it takes more than 30 seconds.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            application.stop();
        });
        assertTrue(executor.isShutdown());
        // After stop the executor is shut down and no Arc container is left.
        assertNull(Arc.container());
    }
}

/*
 * Builds one SmallRyeConfig when the class is initialised and installs it for MicroProfile Config
 * lookups. It then fills four config root objects into public static fields, each through a
 * private factory that reads keys with the string, duration and optionalInt helpers. Static
 * initialisers run top to bottom, so CONFIG and the block that installs it are done before any
 * root is filled. Unset keys give empty optionals or the defaults written inline. A value that
 * cannot be parsed throws during class initialisation, which reaches the first user of the class
 * as ExceptionInInitializerError.
 */
package io.quarkus.runtime.generated;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;
import org.optaplanner.quarkus.config.SolverManagerRuntimeConfig;
import org.optaplanner.quarkus.config.SolverRuntimeConfig;
import org.optaplanner.quarkus.config.TerminationRuntimeConfig;

import io.quarkus.datasource.runtime.DataSourceRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.SmallRyeConfig;

/**
 * The runtime config roots that the startup tasks read, as Quarkus's build would generate them: each is filled
 * from the application's configuration (application.properties, system properties, environment) through
 * MicroProfile Config, with the {@code @ConfigItem} defaults where a key is unset.
 */
public class Config {

    private static final SmallRyeConfig CONFIG = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();

    static {
        // Make this configuration the one that ConfigProvider.getConfig() hands out from now on.
        QuarkusConfigFactory.setConfig(CONFIG);
        ConfigProviderResolver.instance().releaseConfig(ConfigProvider.getConfig());
    }

    public static final DataSourcesRuntimeConfig DataSourcesRuntimeConfig = dataSourcesRuntimeConfig();
    public static final ShutdownConfig ShutdownConfig = shutdownConfig();
    public static final ThreadPoolConfig ThreadPoolConfig = threadPoolConfig();
    public static final OptaPlannerRuntimeConfig OptaPlannerRuntimeConfig = optaPlannerRuntimeConfig();

    /**
     * Only the default data source's username and password are read; other fields keep the values
     * the constructor gives, and the immutable empty map means there are no named data sources.
     */
    private static DataSourcesRuntimeConfig dataSourcesRuntimeConfig() {
        DataSourcesRuntimeConfig config = new DataSourcesRuntimeConfig();
        config.defaultDataSource = new DataSourceRuntimeConfig();
        config.defaultDataSource.username = string("quarkus.datasource.username");
        config.defaultDataSource.password = string("quarkus.datasource.password");
        config.namedDataSources = Map.of();
        return config;
    }

    private static ShutdownConfig shutdownConfig() {
        ShutdownConfig config = new ShutdownConfig();
        config.timeout = duration("quarkus.shutdown.timeout");
        return config;
    }

    private static ThreadPoolConfig threadPoolConfig() {
        ThreadPoolConfig config = new ThreadPoolConfig();
        // An unset key falls back to the text shown, which is parsed like a configured value:
        // core-threads unset gives 1, while core-threads=abc throws NumberFormatException.
        config.coreThreads = Integer.parseInt(string("quarkus.thread-pool.core-threads").orElse("1"));
        config.prefill = Boolean.parseBoolean(string("quarkus.thread-pool.prefill").orElse("true"));
        config.maxThreads = optionalInt("quarkus.thread-pool.max-threads");
        config.queueSize = optionalInt("quarkus.thread-pool.queue-size");
        config.growthResistance = Float.parseFloat(string("quarkus.thread-pool.growth-resistance").orElse("0"));
        config.shutdownTimeout = duration("quarkus.thread-pool.shutdown-timeout").orElse(Duration.ofMinutes(1));
        config.shutdownInterrupt = duration("quarkus.thread-pool.shutdown-interrupt").orElse(Duration.ofSeconds(10));
        // Optional in type but never empty here: unset gives 5 seconds.
        config.shutdownCheckInterval = Optional.of(duration("quarkus.thread-pool.shutdown-check-interval")
                .orElse(Duration.ofSeconds(5)));
        // As above, a configured value such as PT45S gives 45 seconds, and unset gives 30.
        config.keepAliveTime = duration("quarkus.thread-pool.keep-alive-time").orElse(Duration.ofSeconds(30));
        return config;
    }

    /**
     * Every OptaPlanner item stays empty when its key is unset; the move thread count and parallel
     * solver count are kept as text and not parsed here.
     */
    private static OptaPlannerRuntimeConfig optaPlannerRuntimeConfig() {
        OptaPlannerRuntimeConfig config = new OptaPlannerRuntimeConfig();
        config.solver = new SolverRuntimeConfig();
        config.solver.moveThreadCount = string("quarkus.optaplanner.solver.move-thread-count");
        config.solver.termination = new TerminationRuntimeConfig();
        config.solver.termination.spentLimit = duration("quarkus.optaplanner.solver.termination.spent-limit");
        config.solver.termination.unimprovedSpentLimit =
                duration("quarkus.optaplanner.solver.termination.unimproved-spent-limit");
        config.solver.termination.bestScoreLimit = string("quarkus.optaplanner.solver.termination.best-score-limit");
        config.solverManager = new SolverManagerRuntimeConfig();
        config.solverManager.parallelSolverCount =
                string("quarkus.optaplanner.solver-manager.parallel-solver-count");
        return config;
    }

    private static Optional<String> string(String name) {
        // Each read goes through CONFIG; SmallRye Config reports a key set to an empty string as
        // absent, so it yields an empty Optional just like an unset key.
        return CONFIG.getOptionalValue(name, String.class);
    }

    private static Optional<Duration> duration(String name) {
        // Parsing happens only when a value is present; text that DurationConverter cannot read
        // throws.
        return string(name).map(DurationConverter::parseDuration);
    }

    private static OptionalInt optionalInt(String name) {
        // For example, 8 becomes OptionalInt.of(8) and an unset key becomes OptionalInt.empty();
        // non-numeric text throws NumberFormatException.
        return string(name).map(value -> OptionalInt.of(Integer.parseInt(value))).orElse(OptionalInt.empty());
    }
}

/*
 * Stand-in for quarkus-agroal's AgroalRecorder: the served one creates the data source through the DataSources
 * bean that only Quarkus's build generates. This one hands the work on to an Agroal pool on
 * quarkus.datasource.jdbc.url, with the credentials of the data source's runtime config.
 */
package io.quarkus.agroal.runtime;

import java.lang.reflect.Proxy;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.datasource.runtime.DataSourceRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.configuration.ConfigurationException;

public class AgroalRecorder {

    public Supplier<DataSourceSupport> dataSourceSupportSupplier(DataSourceSupport dataSourceSupport) {
        return () -> dataSourceSupport;
    }

    public Supplier<AgroalDataSource> agroalDataSourceSupplier(String dataSourceName,
            DataSourcesRuntimeConfig dataSourcesRuntimeConfig) {
        AgroalDataSource dataSource = createDataSource(dataSourcesRuntimeConfig.getDataSourceRuntimeConfig(dataSourceName));
        return () -> dataSource;
    }

    private static AgroalDataSource createDataSource(DataSourceRuntimeConfig config) {
        Optional<String> url = ConfigProvider.getConfig().getOptionalValue("quarkus.datasource.jdbc.url", String.class);
        if (url.isEmpty()) {
            // As Quarkus does: not an error until the data source is used.
            String message = "quarkus.datasource.jdbc.url has not been defined";
            return (AgroalDataSource) Proxy.newProxyInstance(AgroalDataSource.class.getClassLoader(),
                    new Class<?>[] { AgroalDataSource.class }, (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(message, args);
                        }
                        throw new ConfigurationException(message);
                    });
        }
        AgroalDataSourceConfigurationSupplier configuration = new AgroalDataSourceConfigurationSupplier();
        var connectionFactory = configuration.connectionPoolConfiguration().maxSize(20)
                .connectionFactoryConfiguration().jdbcUrl(url.get());
        config.username.ifPresent(username -> connectionFactory.principal(new NamePrincipal(username)));
        config.password.ifPresent(password -> connectionFactory.credential(new SimplePassword(password)));
        return new io.agroal.pool.DataSource(configuration.get());
    }
}

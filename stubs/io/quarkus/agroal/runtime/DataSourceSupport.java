/*
 * Stand-in for quarkus-agroal's DataSourceSupport (quarkus-agroal is left off the class path, see AgroalRecorder):
 * the description of the application's data sources, as the Agroal task fills it.
 */
package io.quarkus.agroal.runtime;

import java.util.Map;

public class DataSourceSupport {

    public boolean disableSslSupport;
    public boolean mpMetricsPresent;
    public Map<String, Entry> entries;

    public static class Entry {
        public String dataSourceName;
        public String resolvedDbKind;
        public String resolvedDriverClass;
        public boolean isDefault;
    }
}

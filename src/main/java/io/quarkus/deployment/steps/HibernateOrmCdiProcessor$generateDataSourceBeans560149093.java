/*
 * Builds, at startup, a table of pre-generated Hibernate proxy classes for six entity types, then
 * creates the Hibernate ORM recorder from it and asks that recorder for a session factory supplier
 * and a session supplier, both for the name "<default>". Each entity class name maps to a holder
 * that names its proxy class and the set of interfaces that proxy implements, here HibernateProxy
 * alone. The table has to be complete before the recorder is built, because the recorder receives
 * the PreGeneratedProxies object itself. The suppliers are stored under "proxykey74" and
 * "proxykey77" for later startup steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmCdiProcessor$generateDataSourceBeans560149093
        implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Starts empty and holds no proxies until setProxies is called below.
        final PreGeneratedProxies buildTimeRecordingProxy = new PreGeneratedProxies();
        // Keys are fully qualified entity class names and values describe the proxy class for that
        // entity; a repeated key would replace the earlier holder.
        final java.util.HashMap proxyMap = new java.util.HashMap();
        final ProxyClassDetailsHolder distanceEntityHolder = new ProxyClassDetailsHolder();
        // A TreeSet keeps interface names sorted and without duplicates; each entity gets its own
        // set, so changing one holder's interfaces leaves the others as they are.
        final java.util.TreeSet distanceEntityInterfaces = new java.util.TreeSet();
        distanceEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        distanceEntityHolder.setProxyInterfaces(distanceEntityInterfaces);
        // The proxy class name is kept as a plain string here, so it has to match the proxy class
        // exactly, suffix included.
        distanceEntityHolder.setClassName("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$eiioNtf4");
        proxyMap.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity", distanceEntityHolder);
        final ProxyClassDetailsHolder locationEntityHolder = new ProxyClassDetailsHolder();
        final java.util.TreeSet locationEntityInterfaces = new java.util.TreeSet();
        locationEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        locationEntityHolder.setProxyInterfaces(locationEntityInterfaces);
        locationEntityHolder.setClassName("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$I1daICsr");
        proxyMap.put("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity", locationEntityHolder);
        final ProxyClassDetailsHolder vehicleEntityHolder = new ProxyClassDetailsHolder();
        final java.util.TreeSet vehicleEntityInterfaces = new java.util.TreeSet();
        vehicleEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        vehicleEntityHolder.setProxyInterfaces(vehicleEntityInterfaces);
        vehicleEntityHolder.setClassName("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$tbYqzWkP");
        proxyMap.put("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity", vehicleEntityHolder);
        final ProxyClassDetailsHolder distanceKeyHolder = new ProxyClassDetailsHolder();
        final java.util.TreeSet distanceKeyInterfaces = new java.util.TreeSet();
        distanceKeyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        distanceKeyHolder.setProxyInterfaces(distanceKeyInterfaces);
        distanceKeyHolder.setClassName("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey$HibernateProxy$ze22JpFo");
        proxyMap.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey", distanceKeyHolder);
        // The two Panache base types are registered the same way as the application's entities,
        // each with its own proxy class and interface set.
        final ProxyClassDetailsHolder panacheEntityBaseHolder = new ProxyClassDetailsHolder();
        final java.util.TreeSet panacheEntityBaseInterfaces = new java.util.TreeSet();
        panacheEntityBaseInterfaces.add("org.hibernate.proxy.HibernateProxy");
        panacheEntityBaseHolder.setProxyInterfaces(panacheEntityBaseInterfaces);
        panacheEntityBaseHolder.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$80xY70AX");
        proxyMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", panacheEntityBaseHolder);
        final ProxyClassDetailsHolder panacheEntityHolder = new ProxyClassDetailsHolder();
        final java.util.TreeSet panacheEntityInterfaces = new java.util.TreeSet();
        panacheEntityInterfaces.add("org.hibernate.proxy.HibernateProxy");
        panacheEntityHolder.setProxyInterfaces(panacheEntityInterfaces);
        panacheEntityHolder.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$6Yb8BlVD");
        proxyMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", panacheEntityHolder);
        // The map is attached after all six holders are in it and before the recorder is built
        // from this object.
        buildTimeRecordingProxy.setProxies(proxyMap);
        final HibernateOrmRecorder recorder = new HibernateOrmRecorder(buildTimeRecordingProxy);
        // sessionFactoryCaller and sessionCaller are the same recorder instance, so both suppliers
        // come from one recorder sharing one proxy table.
        final HibernateOrmRecorder sessionFactoryCaller = recorder;
        final Object sessionFactorySupplier = ((HibernateOrmRecorder) sessionFactoryCaller).sessionFactorySupplier("<default>");
        // Later startup steps read the session factory supplier back by this key.
        startupContext.putValue("proxykey74", sessionFactorySupplier);
        final HibernateOrmRecorder sessionCaller = recorder;
        final Object sessionSupplier = ((HibernateOrmRecorder) sessionCaller).sessionSupplier("<default>");
        // Stored under a different key from the session factory supplier, so neither overwrites
        // the other in the context.
        startupContext.putValue("proxykey77", sessionSupplier);
    }

    /**
     * Returns a new zero-length array each time deploy runs.
     */
    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }
}

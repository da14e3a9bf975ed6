/*
 * Reads and writes the anchor field vehicle directly; the setter takes null or a PlanningVehicle,
 * and anything else gives ClassCastException. Nothing else in the chain changes.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle extends DomainMemberAccessor {

    public PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle() {
        super(PlanningVisit.class, "vehicle");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVisit) bean).vehicle;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVisit) bean).vehicle = (PlanningVehicle) value;
    }
}

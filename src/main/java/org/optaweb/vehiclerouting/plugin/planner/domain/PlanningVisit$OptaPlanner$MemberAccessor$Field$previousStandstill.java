/*
 * Reads and writes the chained variable previousStandstill directly; the setter takes null, a
 * vehicle or a visit, and any other type gives ClassCastException.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill extends DomainMemberAccessor {

    public PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill() {
        super(PlanningVisit.class, "previousStandstill");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVisit) bean).previousStandstill;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVisit) bean).previousStandstill = (Standstill) value;
    }
}

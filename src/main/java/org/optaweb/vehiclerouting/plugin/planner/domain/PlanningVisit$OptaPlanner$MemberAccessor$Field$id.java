/*
 * Reads and writes PlanningVisit.id directly; the setter unboxes the value, so it needs a non-null
 * Long, and an Integer gives ClassCastException.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class PlanningVisit$OptaPlanner$MemberAccessor$Field$id extends DomainMemberAccessor {

    public PlanningVisit$OptaPlanner$MemberAccessor$Field$id() {
        super(PlanningVisit.class, "id");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVisit) bean).id;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVisit) bean).id = (Long) value;
    }
}

/*
 * Reads and writes PlanningVehicle.id directly; the setter unboxes the value, so it needs a
 * non-null Long, and an Integer gives ClassCastException.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class PlanningVehicle$OptaPlanner$MemberAccessor$Field$id extends DomainMemberAccessor {

    public PlanningVehicle$OptaPlanner$MemberAccessor$Field$id() {
        super(PlanningVehicle.class, "id");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVehicle) bean).id;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVehicle) bean).id = (Long) value;
    }
}

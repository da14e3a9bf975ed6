/*
 * Reads and writes VehicleRoutingSolution.visitList directly; the setter stores the list object it
 * is given as is, checking only that it is a List.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList() {
        super(VehicleRoutingSolution.class, "visitList");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).visitList;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).visitList = (java.util.List<PlanningVisit>) value;
    }
}

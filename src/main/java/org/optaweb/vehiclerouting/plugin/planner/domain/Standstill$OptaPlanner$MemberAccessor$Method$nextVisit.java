/*
 * Goes through the Standstill methods rather than a field, so one accessor serves vehicles and
 * visits alike; values must be null or a PlanningVisit.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class Standstill$OptaPlanner$MemberAccessor$Method$nextVisit extends DomainMemberAccessor {

    public Standstill$OptaPlanner$MemberAccessor$Method$nextVisit() {
        super(Standstill.class, "nextVisit");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((Standstill) bean).getNextVisit();
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((Standstill) bean).setNextVisit((PlanningVisit) value);
    }
}

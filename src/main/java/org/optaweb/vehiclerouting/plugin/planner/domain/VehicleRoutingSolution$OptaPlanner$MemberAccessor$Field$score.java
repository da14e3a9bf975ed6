/*
 * Reads and writes the solution's score directly; the setter takes null, which an unscored
 * solution holds, or a HardSoftLongScore, and anything else gives ClassCastException.
 */
package org.optaweb.vehiclerouting.plugin.planner.domain;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score() {
        super(VehicleRoutingSolution.class, "score");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).score;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).score = (org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore) value;
    }
}

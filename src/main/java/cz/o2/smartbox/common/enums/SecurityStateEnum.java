/*
 * Security states of a gateway, derived from a GatewayModel's alarm timestamps and armed flag. The
 * class also checks whether a state-change payload fits the current state.
 */
package cz.o2.smartbox.common.enums;

import cz.o2.smartbox.common.entity.state.ArmedStateEntity;
import cz.o2.smartbox.common.entity.state.ClearBreachStateAndUnlockEntity;
import cz.o2.smartbox.common.entity.state.ClearBreachStateEntity;
import cz.o2.smartbox.common.entity.state.ClearFireStateEntity;
import cz.o2.smartbox.common.entity.state.ClearWaterLeakStateEntity;
import cz.o2.smartbox.common.entity.state.SetGatewayStateEntity;
import cz.o2.smartbox.core.db.model.GatewayModel;

public enum SecurityStateEnum {
    LOCKED,
    UNLOCKED,
    BREACH,
    SMOKE,
    WATER_LEAK,
    SUSPENDED,
    LOADING;

    /**
     * The allowed pairs are: arm while UNLOCKED, disarm while LOCKED, either breach-clearing
     * payload while BREACH, fire clearing while SMOKE, and leak clearing while WATER_LEAK. Any
     * other combination gives false, including SUSPENDED, LOADING or a null payload, because
     * instanceof is false for null.
     */
    public static boolean canChangeState(SecurityStateEnum state, SetGatewayStateEntity payload) {
        return payload instanceof ArmedStateEntity && ((ArmedStateEntity) payload).isArmed() && state == UNLOCKED ||
                payload instanceof ArmedStateEntity && !((ArmedStateEntity) payload).isArmed() && state == LOCKED ||
                payload instanceof ClearBreachStateEntity && state == BREACH ||
                payload instanceof ClearBreachStateAndUnlockEntity && state == BREACH ||
                payload instanceof ClearFireStateEntity && state == SMOKE ||
                payload instanceof ClearWaterLeakStateEntity && state == WATER_LEAK;
    }

    /**
     * Checks in the order fire, breach, water leak, then armed. A model whose fireAlarmSince and
     * securityBreachSince are both above 0 reports SMOKE. A null or non-positive timestamp counts
     * as no alarm. This method never returns SUSPENDED or LOADING.
     */
    public static SecurityStateEnum getGatewayState(GatewayModel gatewayModel) {
        if (gatewayModel.getFireAlarmSince() != null && gatewayModel.getFireAlarmSince() > 0L) {
            return SMOKE;
        }

        if (gatewayModel.getSecurityBreachSince() != null && gatewayModel.getSecurityBreachSince() > 0L) {
            return BREACH;
        }

        if (gatewayModel.getWaterLeakAlarmSince() != null && gatewayModel.getWaterLeakAlarmSince() > 0L) {
            return WATER_LEAK;
        }

        // A null armed flag counts as unarmed, which gives UNLOCKED.
        if (gatewayModel.getArmed() != null && gatewayModel.getArmed()) {
            return LOCKED;
        }

        return UNLOCKED;
    }

    /**
     * Ignores every alarm timestamp and looks only at the armed flag, so a model in breach still
     * yields LOCKED or UNLOCKED.
     */
    public static SecurityStateEnum getNewGatewayState(GatewayModel gatewayModel) {
        if (gatewayModel.getArmed() != null && gatewayModel.getArmed()) {
            return LOCKED;
        }

        return UNLOCKED;
    }
}

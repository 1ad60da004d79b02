/*
 * Holds one ZWaveModeEnum value that the setter can replace after construction; the parameters are
 * named differently from the field, but both the constructor and the setter assign mModeEnum.
 */
package cz.o2.smartbox.entity.rxevent;

import cz.o2.smartbox.common.enums.ZWaveModeEnum;

public class RxEventZwaveChanged {
    private ZWaveModeEnum mModeEnum;

    public RxEventZwaveChanged(ZWaveModeEnum mNetworkModeEnum) {
        this.mModeEnum = mNetworkModeEnum;
    }

    public ZWaveModeEnum getModeEnum() {
        return mModeEnum;
    }

    public void setModeEnum(ZWaveModeEnum mNetworkModeEnum) {
        this.mModeEnum = mNetworkModeEnum;
    }
}

/*
 * Carries a ButtonTypeEnum so one event class can stand for several header buttons;
 * getRecyclerViewItem returns null, so the enum is the only payload.
 */
package cz.o2.smartbox.entity.event;

import cz.o2.smartbox.enums.ButtonTypeEnum;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.RecyclerViewEvent;

public class HeaderButtonEvent implements RecyclerViewEvent {
    private ButtonTypeEnum mButtonTypeEnum;

    public HeaderButtonEvent(ButtonTypeEnum buttonTypeEnum) {
        this.mButtonTypeEnum = buttonTypeEnum;
    }

    public static HeaderButtonEvent newInstance(ButtonTypeEnum buttonTypeEnum) {
        return new HeaderButtonEvent(buttonTypeEnum);
    }

    @Override public DiffItem getRecyclerViewItem() {
        return null;
    }

    public ButtonTypeEnum getButtonTypeEnum() {
        return mButtonTypeEnum;
    }

    /**
     * Mutable, unlike most event fields here, so a receiver sees whichever type was set last.
     */
    public void setButtonTypeEnum(ButtonTypeEnum buttonTypeEnum) {
        this.mButtonTypeEnum = buttonTypeEnum;
    }
}

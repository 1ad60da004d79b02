/*
 * Turns one stored event, with the user and device it refers to, into the text, colours, dot and
 * flags that a history list row shows. The constructor keeps the attached user and transducer
 * models only when they carry a UUID. Every display getter then reads those three models through
 * the shared getValue, getUserAlias and getDeviceAlias helpers. The item also holds its own row
 * state: first/last flags set by the list code, and an observable show-time toggle. The diff
 * methods compare that toggle and, when the events match, hand it to the other item.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.EventTypeEnum;
import cz.o2.smartbox.common.room.db.model.EventModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.room.db.model.UserModel;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.InitialsColors;

import java.util.Date;
import java.util.Objects;

public class NewUserEventItemEntity implements DiffItem {
    private EventModel mEventModel;
    private UserModel mUserModel;
    private TransducerModel mTransducerModel;
    /**
     * Observable so a bound view reacts when switchShowTime flips it; it starts hidden.
     */
    private ObservableBoolean mShowTime = new ObservableBoolean(false);
    /**
     * Position flags set through setFirst/setLast. isContentSame compares them, so a row whose
     * position flags change counts as changed content.
     */
    private boolean mIsFirst = false;
    private boolean mIsLast = false;

    /**
     * A user or transducer model without a UUID is left null, so the alias helpers fall back to
     * the names stored on the event itself.
     */
    public NewUserEventItemEntity(EventModel eventModel) {
        mEventModel = eventModel;
        if (eventModel.getUserModel() != null && eventModel.getUserModel().getUuid() != null) {
            mUserModel = eventModel.getUserModel();
        }
        if (eventModel.getTransducerModel() != null && eventModel.getTransducerModel().getUuid() != null) {
            mTransducerModel = eventModel.getTransducerModel();
        }
    }

    /**
     * Picks a localized sentence by event type and then by numeric code, filling in the user
     * alias, device alias, extra text, service name or rule name as each string needs. USER_ACTION
     * always yields text, with unlisted codes mapped to event_unknown. For CLOUD_INFO,
     * GATEWAY_INFO and SCHEDULED_EVENT, an unlisted code falls through to null, as does any other
     * type. Example: CLOUD_INFO code 5 with no armedBy gives event_auto_armed, while a set armedBy
     * gives event_locked with the user alias.
     */
    public static String getValue(EventModel eventModel, UserModel userModel, TransducerModel transducerModel) {
        Context context = ProjectApplication.getInstance();
        String userAlias = getUserAlias(eventModel, userModel);
        // A missing extra becomes an empty string, so the formatted sentence never shows the word
        // null in its place.
        String extra = eventModel.getExtra() != null ? eventModel.getExtra() : "";
        // May be null; the CLOUD_INFO branches test it to choose between a device-specific
        // sentence and a generic one.
        String transducerAlias = getDeviceAlias(eventModel, transducerModel);

        if (eventModel.getType() == EventTypeEnum.USER_ACTION) {
            if (eventModel.getCode() == 1) {
                return context.getString(R.string.event_locked, userAlias);
            } else if (eventModel.getCode() == 2) {
                return context.getString(R.string.event_unlocked, userAlias);
            } else if (eventModel.getCode() == 5) {
                return context.getString(R.string.event_geofence_entered, userAlias);
            } else if (eventModel.getCode() == 6) {
                return context.getString(R.string.event_geofence_exited, userAlias);
            } else if (eventModel.getCode() == 7) {
                // For pairing, the event's own first flag selects a sentence that leaves out the
                // extra value.
                if (eventModel.isFirst()) {
                    return context.getString(R.string.event_paired_first, userAlias);
                }
                return context.getString(R.string.event_paired, userAlias, extra);
            } else if (eventModel.getCode() == 8) {
                if (eventModel.isFirst()) {
                    return context.getString(R.string.event_unpaired_last, userAlias);
                }
                return context.getString(R.string.event_unpaired, userAlias, extra);
            } else if (eventModel.getCode() == 9) {
                return context.getString(R.string.event_breach_dismissed, userAlias);
            } else if (eventModel.getCode() == 10) {
                return context.getString(R.string.event_fire_dismissed, userAlias);
            } else if (eventModel.getCode() == 11) {
                // Service type 11 selects a sentence that names only the service, without the user
                // alias; deactivation below uses the same split.
                if (eventModel.getServiceType() == 11) {
                    return context.getString(R.string.event_service_activated_smarthome, eventModel.getServiceName());
                }
                return context.getString(R.string.event_service_activated, userAlias, eventModel.getServiceName());
            } else if (eventModel.getCode() == 12) {
                if (eventModel.getServiceType() == 11) {
                    return context.getString(R.string.event_service_deactivated_smarthome, eventModel.getServiceName());
                }
                return context.getString(R.string.event_service_deactivated, userAlias, eventModel.getServiceName());
            } else if (eventModel.getCode() == 13) {
                return context.getString(R.string.event_rule_added, userAlias, eventModel.getRuleName());
            } else if (eventModel.getCode() == 14) {
                return context.getString(R.string.event_rule_deleted, userAlias, eventModel.getRuleName());
            } else if (eventModel.getCode() == 15) {
                return context.getString(R.string.event_rule_activated, userAlias, eventModel.getRuleName());
            } else if (eventModel.getCode() == 16) {
                return context.getString(R.string.event_rule_deactivated, userAlias, eventModel.getRuleName());
            } else if (eventModel.getCode() == 18) {
                return context.getString(R.string.event_pairing_failed, userAlias, extra);
            } else {
                return context.getString(R.string.event_unknown);
            }
        } else if (eventModel.getType() == EventTypeEnum.CLOUD_INFO) {
            // Codes 1 and 9 share the breach sentence.
            if (eventModel.getCode() == 1 || eventModel.getCode() == 9) {
                if (transducerAlias != null) {
                    return context.getString(R.string.event_security_breach, transducerAlias);
                } else {
                    return context.getString(R.string.security_breach);
                }
            } else if (eventModel.getCode() == 2) {
                if (transducerAlias != null) {
                    return context.getString(R.string.event_smoke_detected, transducerAlias);
                } else {
                    return context.getString(R.string.security_smoke_detected);
                }
            } else if (eventModel.getCode() == 3) {
                return context.getString(R.string.event_gw_disconnected);
            } else if (eventModel.getCode() == 4) {
                return context.getString(R.string.event_gw_connected);
            } else if (eventModel.getCode() == 5) {
                // A null armedBy selects the auto-armed sentence instead of one that names a user;
                // code 6 below follows the same pattern for disarming.
                if (eventModel.getArmedBy() == null) {
                    return context.getString(R.string.event_auto_armed);
                } else {
                    return context.getString(R.string.event_locked, userAlias);
                }
            } else if (eventModel.getCode() == 6) {
                if (eventModel.getArmedBy() == null) {
                    return context.getString(R.string.event_auto_disarmed);
                } else {
                    return context.getString(R.string.event_unlocked, userAlias);
                }
            } else if (eventModel.getCode() == 7) {
                return context.getString(R.string.event_breach_dismissed, userAlias);
            } else if (eventModel.getCode() == 8) {
                return context.getString(R.string.event_fire_dismissed, userAlias);
            } else if (eventModel.getCode() == 10) {
                if (transducerAlias != null) {
                    return context.getString(R.string.event_water_leak_detected, transducerAlias);
                } else {
                    return context.getString(R.string.event_water_leak);
                }
            } else if (eventModel.getCode() == 12) {
                if (transducerAlias != null) {
                    return context.getString(R.string.event_motion_detected, transducerAlias);
                } else {
                    return context.getString(R.string.alarm_motion_detected);
                }
            }

        } else if (eventModel.getType() == EventTypeEnum.GATEWAY_INFO) {
            if (eventModel.getCode() == 1) {
                return context.getString(R.string.event_gw_connected);
            } else if (eventModel.getCode() == 2) {
                return context.getString(R.string.event_gw_disconnected);
            }

        } else if (eventModel.getType() == EventTypeEnum.SCHEDULED_EVENT) {
            if (eventModel.getCode() == 0) {
                return context.getString(R.string.event_auto_armed);
            } else if (eventModel.getCode() == 1) {
                return context.getString(R.string.event_auto_disarmed);
            }
        }

        // Reached by unlisted codes of the non-user types and by any other type, so callers of
        // getValue must accept null.
        return null;
    }

    /**
     * Red dot for events that isAlert accepts, blue for all others.
     */
    public Drawable getDotBg() {
        if (isAlert()) {
            return ContextCompat.getDrawable(ProjectApplication.getInstance(), R.drawable.bg_red_dot);

        } else {
            return ContextCompat.getDrawable(ProjectApplication.getInstance(), R.drawable.bg_blue_dot);
        }
    }

    public EventModel getEventModel() {
        return mEventModel;
    }

    /**
     * For user and cloud events the colour is keyed on the user alias. Other types have no letter,
     * so the colour comes from the event model's hash code instead.
     */
    public int getInitialsColor() {
        InitialsColors initialsColors = InitialsColors.INSTANCE;

        if (getLetter() != null) {
            return initialsColors.getColor(getLetter());
        }

        return initialsColors.getColor(mEventModel.hashCode());
    }

    /**
     * Returns the whole alias string, not a single character, for USER_ACTION and CLOUD_INFO, and
     * null for every other type.
     */
    public String getLetter() {
        if (mEventModel.getType() == EventTypeEnum.USER_ACTION || mEventModel.getType() == EventTypeEnum.CLOUD_INFO) {
            return getUserAlias(mEventModel, mUserModel);
        }
        return null;
    }

    /**
     * Only a user model that passed the UUID check in the constructor supplies a picture.
     */
    public String getPictureUrl() {
        if (mUserModel != null) {
            return mUserModel.getPictureUrl();
        }

        return null;
    }

    /**
     * Formats the raw event time with both date and time in the device locale; unlike getTime, it
     * does not clamp future times.
     */
    public String getPreciseDate() {
        return DateUtils.formatDateTime(ProjectApplication.getInstance(), mEventModel.getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE);
    }

    public ObservableBoolean getShowTime() {
        return mShowTime;
    }

    /**
     * Clamps timestamps in the future to the current moment, so the row never shows a time later
     * than now. Example: an event stamped 5000 ms after now returns now, while an older event
     * returns its own time unchanged.
     */
    public long getTime() {
        Date now = new Date();
        long dateTime = mEventModel.getTime();

        if (dateTime > now.getTime()) {
            dateTime = now.getTime();
        }

        return dateTime;
    }

    public String getValue() {
        return getValue(mEventModel, mUserModel, mTransducerModel);
    }

    /**
     * Content counts as unchanged only when the position flags, the show-time value and all three
     * models match. The show-time check compares the current boolean and then the two
     * ObservableBoolean objects with Objects.equals.
     */
    @Override
    public boolean isContentSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || NewUserEventItemEntity.class != otherItem.getClass()) {
            return false;
        }

        NewUserEventItemEntity entity = (NewUserEventItemEntity) otherItem;

        if (mIsFirst != entity.mIsFirst || mIsLast != entity.mIsLast ||
                mShowTime.get() != entity.mShowTime.get() || !Objects.equals(mShowTime, entity.mShowTime)) {

            return false;
        }

        return Objects.equals(mEventModel, entity.mEventModel) && Objects.equals(mUserModel, entity.mUserModel) &&
                Objects.equals(mTransducerModel, entity.mTransducerModel);
    }

    /**
     * Identity rests on the event model alone. On a match, the other item takes this item's
     * ObservableBoolean, so the show-time toggle carries over and both items then share one state
     * object.
     */
    @Override
    public boolean isItemSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || NewUserEventItemEntity.class != otherItem.getClass()) {
            return false;
        }

        NewUserEventItemEntity entity = (NewUserEventItemEntity) otherItem;
        boolean isSame = Objects.equals(mEventModel, entity.mEventModel);
        if (isSame) {
            entity.mShowTime = mShowTime;
        }
        return isSame;
    }

    /**
     * Only CLOUD_INFO events can be alerts. Codes 3 and 4, which getValue renders as gateway
     * disconnected and connected, count as alerts here as well.
     */
    public boolean isAlert() {
        final int eventCode = mEventModel.getCode();
        return (mEventModel.getType() == EventTypeEnum.CLOUD_INFO) &&
                (eventCode == 1 || eventCode == 2 || eventCode == 3 || eventCode == 4 ||
                        eventCode == 9 || eventCode == 10 || eventCode == 12);
    }

    /**
     * Same set as isAlert minus codes 3 and 4, leaving the codes that getValue maps to breach (1,
     * 9), smoke (2), water leak (10) and motion (12).
     */
    public boolean isCameraAlert() {
        final int eventCode = mEventModel.getCode();
        return (mEventModel.getType() == EventTypeEnum.CLOUD_INFO) &&
                (eventCode == 1 || eventCode == 2 || eventCode == 9 || eventCode == 10 || eventCode == 12);
    }

    /**
     * True for USER_ACTION events of service type 11. Also true for any event that is not an alert
     * and has neither a picture URL nor a real user alias; an empty alias or the unknown-user
     * string counts as no alias. Example: a SCHEDULED_EVENT with no user model and no user name
     * gets the unknown alias, is no alert and has no picture, so it returns true. The same event
     * with a stored user name returns false.
     */
    public boolean isCloudEvent() {
        final String userAlias = getUserAlias(mEventModel, mUserModel);
        return (mEventModel.getType() == EventTypeEnum.USER_ACTION && mEventModel.getServiceType() == 11) ||
                !(isAlert() || !TextUtils.isEmpty(getPictureUrl()) || (!TextUtils.isEmpty(userAlias) &&
                !ProjectApplication.getInstance().getString(R.string.event_user_unknown).equals(userAlias)));
    }

    public boolean isFirst() {
        return mIsFirst;
    }

    public boolean isLast() {
        return mIsLast;
    }

    public void setFirst(boolean isFirst) {
        mIsFirst = isFirst;
    }

    public void setLast(boolean isLast) {
        mIsLast = isLast;
    }

    /**
     * Flips the observable, so every item that shares this instance after isItemSame sees the
     * change.
     */
    public void switchShowTime() {
        mShowTime.set(!mShowTime.get());
    }

    /**
     * Prefers the transducer's alias, then the device name stored on the event. Returns null when
     * both are empty, so getValue can use its generic sentences.
     */
    private static String getDeviceAlias(EventModel eventModel, TransducerModel transducerModel) {
        if (transducerModel != null && !TextUtils.isEmpty(DeviceUtils.getTransducerAlias(transducerModel))) {
            return DeviceUtils.getTransducerAlias(transducerModel);
        }

        if (!TextUtils.isEmpty(eventModel.getDeviceName())) {
            return eventModel.getDeviceName();
        }

        return null;
    }

    /**
     * A kept user model wins even if its name is empty. Otherwise the event's stored user name is
     * used, and finally the localized unknown-user string, so the result is only null if the user
     * model's own name is.
     */
    private static String getUserAlias(EventModel eventModel, UserModel userModel) {
        if (userModel != null) {
            return userModel.getName();
        }

        if (!TextUtils.isEmpty(eventModel.getUserName())) {
            return eventModel.getUserName();
        }

        return ProjectApplication.getInstance().getString(R.string.event_user_unknown);
    }
}

/*
 * Holds an internet access reply: a boolean "status" plus a "data" object. Its "scheduleInfo"
 * supplies both the schedule list and the override string that getState() turns into an
 * InternetAccessState.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.entity.InternetSchedule;
import cz.o2.smartbox.enums.InternetAccessState;

import java.util.List;
import java.util.Objects;

public class GetInternetAccessResponseEntity extends BaseGatewayResponseEntity {

    public Data getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Json(name = "data")
    private Data data;

    @Json(name = "status")
    private boolean status;


    public static class Data {

        public InternetScheduleInfo getInfo() {
            return info;
        }
        /**
         * Reads through info without a null check, so calling this when "scheduleInfo" was absent
         * throws NullPointerException.
         */
        public List<InternetSchedule> getSchedule() {
            return info.getSchedule();
        }

        // any override other than "Enable" or "Disable" means the schedule applies
        public InternetAccessState getState() {
            // Objects.equals tolerates a null override: null matches neither string and so yields
            // PARENTAL_CONTROL. The match is case sensitive, so "enable" in lower case also falls
            // through.
            if(Objects.equals(info.getOverride(),"Enable")) {
                return InternetAccessState.ACTIVE;
            }
            if(Objects.equals(info.getOverride(),"Disable")) {
                return InternetAccessState.BLOCKED;
            } else {
                return InternetAccessState.PARENTAL_CONTROL;
            }
        }

        public void setInfo(InternetScheduleInfo info) {
            this.info = info;
        }


        @Json(name = "scheduleInfo")
        private InternetScheduleInfo info;
    }
}

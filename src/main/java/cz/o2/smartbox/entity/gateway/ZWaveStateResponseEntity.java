/*
 * Holds a parsed ZWave controller state reply. Moshi maps the "status" object, whose "Mode" key is
 * read into the mode enum, and an "errors" list of error entities.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.ZWaveModeEnum;

import java.util.List;

public class ZWaveStateResponseEntity {

    /**
     * Either field stays null when its key is absent from the reply, so callers check both before
     * use.
     */
    @Json(name = "status")
    private StatusEntity status;

    @Json(name = "errors")
    private List<ZwaveErrorEntity> errors;

    public List<ZwaveErrorEntity> getErrors() {
        return errors;
    }

    public StatusEntity getStatus() {
        return status;
    }

    public void setErrors(List<ZwaveErrorEntity> errors) {
        this.errors = errors;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    public static class StatusEntity {

        @Json(name = "Mode")
        private ZWaveModeEnum Mode;

        public ZWaveModeEnum getMode() {
            return Mode;
        }

        public void setMode(ZWaveModeEnum mode) {
            Mode = mode;
        }
    }
}

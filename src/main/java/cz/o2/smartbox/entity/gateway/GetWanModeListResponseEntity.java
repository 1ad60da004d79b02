/*
 * Moshi model whose "result" object carries one semicolon-separated "status" string, which
 * getWanModeList splits into separate mode names.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetWanModeListResponseEntity {

    public static class ResultEntity {
        @Json(name = "status")
        private String status;

        public String getStatus() {
            return status;
        }

        /**
         * Splits on ";", so "A;B" gives ["A","B"]; it returns null when status is null, and an
         * empty string gives one empty element.
         */
        public String[] getWanModeList() {
            return status != null ? status.split(";") : null;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    @Json(name = "result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }
}

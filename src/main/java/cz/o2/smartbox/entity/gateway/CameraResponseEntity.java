/*
 * Maps a camera reply holding a status object with a raw body string and a statuscode string; it
 * does not extend BaseGatewayResponseEntity, so it has no error or result fields.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class CameraResponseEntity {
    @Json(name = "status")
    private CameraDetailResponseStatusEntity status;

    public CameraDetailResponseStatusEntity getStatus() {
        return status;
    }

    public void setStatus(CameraDetailResponseStatusEntity status) {
        this.status = status;
    }

    public static class CameraDetailResponseStatusEntity {
        @Json(name = "body")
        private String body;

        /**
         * Read from the lowercase JSON key statuscode and kept as text, so numeric comparisons
         * need parsing first.
         */
        @Json(name = "statuscode")
        private String statusCode;

        public String getBody() {
            return body;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }
    }
}

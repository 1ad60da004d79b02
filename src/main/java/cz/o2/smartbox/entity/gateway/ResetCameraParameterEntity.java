/*
 * Moshi parameter object describing one REST call: a nested request with path "magicBox.cgi",
 * query "action=resetSystemEx" and method "get", all preset so a new instance serialises complete.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class ResetCameraParameterEntity {

    public static class CameraDetailRequestEntity {
        @Json(name = "querystring")
        private String querystring = "action=resetSystemEx";
        @Json(name = "path")
        private String path = "magicBox.cgi";
        /**
         * This "method" lives inside the parameters and is separate from the "callREST" method
         * that the request entity sends.
         */
        @Json(name = "method")
        private String method = "get";

        public String getMethod() {
            return method;
        }

        public String getPath() {
            return path;
        }

        public String getQuerystring() {
            return querystring;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setQuerystring(String querystring) {
            this.querystring = querystring;
        }
    }

    /**
     * Created eagerly, so getRequest never returns null unless setRequest(null) is called.
     */
    @Json(name = "request")
    private CameraDetailRequestEntity request = new CameraDetailRequestEntity();

    public CameraDetailRequestEntity getRequest() {
        return request;
    }

    public void setRequest(CameraDetailRequestEntity request) {
        this.request = request;
    }
}

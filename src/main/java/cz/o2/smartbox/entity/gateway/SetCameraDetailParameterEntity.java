/*
 * Wraps a camera query string given by the caller under the key "request", together with a fixed
 * path and method, for the camera detail request to serialize.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SetCameraDetailParameterEntity {

    @Json(name = "request")
    private SetCameraDetailRequestEntity request;

    public SetCameraDetailParameterEntity(String querystring) {
        this.request = new SetCameraDetailRequestEntity(querystring);
    }

    public SetCameraDetailRequestEntity getRequest() {
        return request;
    }

    public void setRequest(SetCameraDetailRequestEntity request) {
        this.request = request;
    }

    /**
     * This nested class is a different type from the top-level SetCameraDetailRequestEntity in
     * this package; inside this file the name refers to the nested one.
     */
    public static class SetCameraDetailRequestEntity {

        @Json(name = "path")
        private String path;
        @Json(name = "method")
        private String method;
        @Json(name = "querystring")
        private String querystring;

        /**
         * Path is always "configManager.cgi" and method always "get"; only the query string comes
         * from the caller.
         */
        public SetCameraDetailRequestEntity(String querystring) {
            this.path = "configManager.cgi";
            this.method = "get";
            this.querystring = querystring;
        }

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
}

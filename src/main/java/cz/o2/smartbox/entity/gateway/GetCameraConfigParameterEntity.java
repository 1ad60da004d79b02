/*
 * Wraps a camera REST request for GetCameraConfigRequestEntity: the constructor builds a request
 * object that asks configManager.cgi, with the get method, for the named config, and Moshi writes
 * it under the key request.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetCameraConfigParameterEntity {

    @Json(name = "request")
    private CameraConfigRequestEntity request;

    public GetCameraConfigParameterEntity(String config) {
        request = new CameraConfigRequestEntity(config);
    }

    public CameraConfigRequestEntity getRequest() {
        return request;
    }

    public void setRequest(CameraConfigRequestEntity request) {
        this.request = request;
    }

    public static class CameraConfigRequestEntity {

        /**
         * Method and path start as get and configManager.cgi; only the setters change them.
         */
        @Json(name = "method")
        private String method = "get";

        @Json(name = "path")
        private String path = "configManager.cgi";

        @Json(name = "querystring")
        private String querystring;

        /**
         * Appends config as is, without URL encoding; Encode gives action=getConfig&name=Encode,
         * and a null config gives name=null.
         */
        public CameraConfigRequestEntity(String config) {
            querystring = "action=getConfig&name=" + config;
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

/*
 * Builds the gateway request that asks a camera device to reboot. The device id fills the service
 * path, and the method is always callREST. The body is a Parameter that wraps a Query, and the
 * Query constructor fills querystring, path and method. The Moshi instance taken from Koin turns
 * that Parameter into a JSON string.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class RestartCameraRequestEntity extends BaseGatewayRequestEntity {

    /**
     * %s is replaced by the device id, so id "5" gives the service "Devices.Device.5".
     */
    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "callREST";

    public RestartCameraRequestEntity(String deviceId) {
        // The parameter is serialized through Moshi's adapter before reaching the
        // base class, so the body always carries the fixed reboot query built by Query.
        super(String.format(SERVICE, deviceId), METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(Parameter.class).toJson(new Parameter()));
    }

    public static class Parameter {

        @Json(name = "request")
        private Query request;

        /**
         * Always starts with a new Query, so the JSON nests the three Query fields under the key
         * "request".
         */
        public Parameter() {
            this.request = new Query();
        }

        public Query getRequest() {
            return request;
        }

        public void setRequest(Query request) {
            this.request = request;
        }

        public static class Query {

            @Json(name = "querystring")
            private String querystring;
            @Json(name = "path")
            private String path;
            @Json(name = "method")
            private String method;

            /**
             * These defaults form the reboot call. The setters can change them, but the outer
             * constructor always serializes a new, unchanged Query.
             */
            public Query() {
                this.querystring = "action=reboot";
                this.path = "magicBox.cgi";
                this.method = "get";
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
}

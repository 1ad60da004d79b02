/*
 * Common shape of a gateway call: a service path, a method name and parameters, written by Moshi
 * under the keys service, method and parameters. Subclasses fix service and method and supply
 * parameters either as a prebuilt JSON string or as a plain object.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public abstract class BaseGatewayRequestEntity {

    @Json(name = "service")
    protected String service;

    @Json(name = "method")
    protected String method;

    @Json(name = "parameters")
    protected Object parameters;

    public BaseGatewayRequestEntity(String service, String method, Object parameters){
        this.service = service;
        this.method = method;
        this.parameters = parameters;
    }

    public String getMethod(){
        return  this.method;
    }

    public Object getParameters(){
        return this.parameters;
    }

    public String getService(){
        return service;
    }

    public void setParameters(Object parameters){
        this.parameters = parameters;
    }
}

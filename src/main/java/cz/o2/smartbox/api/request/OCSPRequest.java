/*
 * Retrofit service that POSTs a raw OkHttp body and returns the raw response body without
 * conversion.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OCSPRequest {

    @POST("/v1/gateway")
    Single<Response<ResponseBody>> ocsp(@Body RequestBody baseEntity);
}

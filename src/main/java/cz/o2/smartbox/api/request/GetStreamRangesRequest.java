/*
 * Retrofit service that lists the ranges of one camera stream, addressed by gateway, camera and
 * ssrc, through two methods on the same path.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.GetStreamRangesResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetStreamRangesRequest {

	@GET("/v1/gateway/{gateway}/streaming/camera/{camera}/stream/{ssrc}/range")
	Single<Response<GetStreamRangesResponse>> getStreamRanges(@Path("gateway") String gateway,
			@Path("camera") int camera, @Path("ssrc") long ssrc);

	/**
	 * Adds a nextPageToken query parameter for later pages, and Retrofit leaves a null token out
	 * of the URL.
	 */
	@GET("/v1/gateway/{gateway}/streaming/camera/{camera}/stream/{ssrc}/range")
	Single<Response<GetStreamRangesResponse>> getStreamRangesWithToken(@Path("gateway") String gateway,
			@Path("camera") int camera, @Path("ssrc") long ssrc, @Query("nextPageToken") String pageToken);

}

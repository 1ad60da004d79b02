/*
 * Retrofit service that lists paired gateways. The logout call sends a DELETE to this same path.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.PairedGatewaysResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface PairedGatewaysRequest {

	@GET("/v1/app/pairedgateways")
	Single<Response<PairedGatewaysResponseEntity>> getGatewayList();
}

/*
 * Retrofit service that confirms pairing with a PUT carrying a token in the path.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ConfirmPairingRequest {

    @PUT("v1/app/pairingconfirm/{token}")
    Single<Response<Void>> confirmPairing(@Path("token") String token);
}

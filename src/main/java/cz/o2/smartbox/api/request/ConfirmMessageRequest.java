/*
 * Retrofit service that confirms one message with a PUT carrying its id in the path.
 */
package cz.o2.smartbox.api.request;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ConfirmMessageRequest {

	@PUT("v1/app/messageconfirm/{message-id}")
	Single<Response<Void>> confirmMessage(@Path("message-id")String messageId);
}

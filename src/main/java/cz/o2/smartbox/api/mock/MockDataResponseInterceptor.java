package cz.o2.smartbox.api.mock;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * OkHttp {@link Interceptor} used in mocking API calls during tests.
 * Requests with given method and body entity are executed and mock response is returned.
 *
 * @see MockDataServer
 */
public class MockDataResponseInterceptor implements Interceptor {

	private MockDataServer mServer;

	/**
	 * The server is required up front so that intercept never has to check for it.
	 */
	public MockDataResponseInterceptor(MockDataServer server) {

		if (server == null)
			throw new IllegalArgumentException("MockDataServer cannot be null!");

		mServer = server;
	}

	private void mapHeadersToResponseBuilder(Map<String, String> headers, Response.Builder builder) {
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			builder.header(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Decoded with the platform default charset, so non-ASCII bodies only match mock bodies
	 * written in the same charset.
	 */
	private String requestBodyToString(RequestBody requestBody) throws IOException {
		Buffer buffer = new Buffer();
		requestBody.writeTo(buffer);
		return buffer.readString(Charset.defaultCharset());
	}

	/**
	 * Never calls chain.proceed, so no request reaches the network; every call is answered from
	 * the mock files.
	 */
	@Override
	public Response intercept(Chain chain) throws IOException {
		MockResponse mockResponse;

		Request request = chain.request();

		//process body of request
		String requestBodyString = null;
		// Requests without a body, such as GET, leave the body null, which matches any body in the
		// mock entry.
		if (request.body() != null) {
			requestBodyString = requestBodyToString(request.body());
		}

		//execute the request and get mock response
		MockRequest mockRequest = new MockRequest.Builder()
				.setMethod(MockRequestMethod.valueOf(request.method()))
				.setBody(requestBodyString)
				.build();
		// Throws IllegalArgumentException when no file or no matching entry exists, failing the
		// call instead of returning an error response.
		mockResponse = mServer.executeRequest(request.url().toString(), mockRequest);

		//process mock response and build OkHttp response
		Response.Builder responseBuilder = new Response.Builder();
		//1. init
		if (mockResponse.getHeaders() != null) {
			mapHeadersToResponseBuilder(mockResponse.getHeaders(), responseBuilder);
		}
		// The code is already set to 200 by MockResponse.from when the file gives none or a
		// non-positive one.
		responseBuilder.code(mockResponse.getCode());
		// The reason phrase is filled with the body text.
		responseBuilder.message(mockResponse.getBody());
		responseBuilder.request(chain.request());
		// OkHttp requires a protocol, request and code before build succeeds.
		responseBuilder.protocol(Protocol.HTTP_1_0);
		responseBuilder.body(
				ResponseBody.create(
						MediaType.parse("application/json"),
						mockResponse.getBody().getBytes())
		);
		//2. apply standards
		responseBuilder.header("content-type", "application/json");

		return responseBuilder.build();
	}
}

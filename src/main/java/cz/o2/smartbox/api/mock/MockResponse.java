/*
 * Carries the status code, body and optional headers that the interceptor turns into an OkHttp
 * response. The from method builds one from a parsed JSON response entry.
 */
package cz.o2.smartbox.api.mock;

import java.util.Map;

public class MockResponse {

	/**
	 * Default response code, used when the response entity has no positive code.
	 */
	public static final int DEFAULT_RESPONSE_CODE = 200;

	private String body;
	private int code;
	private Map<String, String> headers;

	/**
	 * Throws IllegalStateException when the body is absent, and the server rethrows it with the
	 * file path added.
	 */
	static MockResponse from(MockResponseEntity entity) throws IllegalStateException {
		MockResponse response = new MockResponse();

		String body = entity.getBody();
		if (body != null)
			response.setBody(body);
		else
			throw new IllegalStateException("Parsing JSON response object without `body` tag.");

		Integer code = entity.getCode();
		// A null, zero or negative code falls back to 200, so -1 gives 200 while 404 is kept.
		int actualCode = DEFAULT_RESPONSE_CODE;
		if (code != null && code > 0)
			actualCode = code;
		response.setCode(actualCode);

		return response;
	}

	public MockResponse() {
	}

	public String getBody() {
		return body;
	}

	public int getCode() {
		return code;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
}

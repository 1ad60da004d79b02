package cz.o2.smartbox.api.mock;

import com.squareup.moshi.Json;

/**
 * The "request" object of a mock file entry: the HTTP method and the body it answers.
 */
public class MockRequestEntity {

	/**
	 * Both fields stay null when the entry's JSON lacks them.
	 */
	@Json(name = "method")
	private String method;

	@Json(name = "body")
	private String body;

	public String getMethod() {
		return method;
	}

	public String getBody() {
		return body;
	}
}

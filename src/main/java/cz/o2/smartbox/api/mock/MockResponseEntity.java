package cz.o2.smartbox.api.mock;

import com.squareup.moshi.Json;

/**
 * The "response" object of a mock file entry: the status code and the body returned.
 */
public class MockResponseEntity {

	/**
	 * Boxed, so a missing code reads as null, not 0.
	 */
	@Json(name = "code")
	private Integer code;

	@Json(name = "body")
	private String body;

	public Integer getCode() {
		return code;
	}

	public String getBody() {
		return body;
	}
}

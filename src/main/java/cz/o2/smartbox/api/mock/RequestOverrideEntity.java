/*
 * Moshi model that binds the JSON keys "what" and "with" to two string fields, read and written
 * through plain getters and setters.
 */
package cz.o2.smartbox.api.mock;

import com.squareup.moshi.Json;

/**
 * Used in overriding {@link MockRequest}.
 */
public class RequestOverrideEntity {

	@Json(name = "what")
	private String what;

	@Json(name = "with")
	private String with;

	public String getWhat() {
		return what;
	}

	public String getWith() {
		return with;
	}

	public void setWhat(String what) {
		this.what = what;
	}

	public void setWith(String with) {
		this.with = with;
	}
}

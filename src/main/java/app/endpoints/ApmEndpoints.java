/*
 * Builds the APM base URL once, from the configured host or a built-in default.
 */
package app.endpoints;

import network.HostSettings;
import strings.StringConcat;

public interface ApmEndpoints {
	String baseUrl = createBaseUrl();

	static String createBaseUrl() {
		String str = HostSettings.apmHost;
		return StringConcat.concat("https://" + (str == null ? "api-apm.instabug.com" : str), "/api/sdk/v3/apm/v1");
	}
}

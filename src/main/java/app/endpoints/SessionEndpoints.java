/*
 * Derives the sessions URL by appending "/sessions" to ApmEndpoints.baseUrl.
 */
package app.endpoints;

import text.StringFormat;

public interface SessionEndpoints {
	String sessionsUrl = StringFormat.build(new StringBuilder(), ApmEndpoints.baseUrl, "/sessions");
}

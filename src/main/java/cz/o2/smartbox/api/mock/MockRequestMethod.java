package cz.o2.smartbox.api.mock;

/**
 * Enum of standard methods used for requests in mock data during tests.
 */
public enum MockRequestMethod {
	GET,
	POST,
	PUT,
	DELETE
}

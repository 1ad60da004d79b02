package cz.o2.smartbox.api.mock;

/**
 * Enum of all possible mock data categories.
 */
public enum MockDataBundle {
	/**
	 * Used in unit-testing environment.
	 */
	UNIT_TESTS_BUNDLE("unittests"),
	/**
	 * Used in integration-testing environment.
	 */
	INTEGRATION_TESTS_BUNDLE("integrationtests"),
	/**
	 * Used in API testing environment.
	 */
	API_TEST_BUNDLE("apitest");

	/**
	 * Used as the first path segment, e.g. "unittests/v1/user.json".
	 */
	public final String bundleName;

	/**
	 * The name is the resource folder that mock file paths are prefixed with.
	 */
	MockDataBundle(String bundleName) {
		this.bundleName = bundleName;
	}

}

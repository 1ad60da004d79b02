package cz.o2.smartbox.api.mock;

import com.squareup.moshi.Json;

/**
 * This the model class matching single request-response separation.
 * Used in mocking API calls during tests.
 */
public class MockBaseEntity {

	/**
	 * Key names must match the "request" and "response" objects of each entry in a mock JSON file,
	 * since Moshi maps fields by these names.
	 */
	@Json(name = "request")
	private MockRequestEntity mMockRequestEntity;

	@Json(name = "response")
	private MockResponseEntity mMockResponseEntity;

	public MockRequestEntity getMockRequestEntity() {
		return mMockRequestEntity;
	}

	/**
	 * Returned as parsed; stays null when the entry has no "response" object.
	 */
	public MockResponseEntity getMockResponseEntity() {
		return mMockResponseEntity;
	}

	public void setMockRequestEntity(MockRequestEntity mockRequestEntity) {
		mMockRequestEntity = mockRequestEntity;
	}

	public void setMockResponseEntity(MockResponseEntity mockResponseEntity) {
		mMockResponseEntity = mockResponseEntity;
	}
}

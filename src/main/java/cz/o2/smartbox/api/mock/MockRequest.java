/*
 * Represents a request as an HTTP method plus an optional body. The interceptor builds one from
 * each live OkHttp call through Builder, and the server builds one for each JSON entry through
 * from and compares the two.
 */
package cz.o2.smartbox.api.mock;

public class MockRequest {

	private MockRequestMethod method;
	private String body;

	static MockRequest from(MockRequestEntity mockRequestEntity) {
		MockRequest mockRequest = new MockRequest();

		String body = mockRequestEntity.getBody();
		if (body != null)
			mockRequest.setBody(body);

		// Absent fields stay null. The method name is upper-cased first, so "post" maps to POST,
		// and a name outside the enum makes valueOf throw IllegalArgumentException.
		String method = mockRequestEntity.getMethod();
		if (method != null)
			mockRequest.setMethod(MockRequestMethod.valueOf(method.toUpperCase()));

		return mockRequest;
	}

	public MockRequest() {
	}

	public String getBody() {
		return body;
	}

	public MockRequestMethod getMethod() {
		return method;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setMethod(MockRequestMethod method) {
		this.method = method;
	}

	@Override
	public String toString() {
		return "MockRequest{" +
				"method=" + method +
				", body='" + body + '\'' +
				'}';
	}

	public static class Builder {

		private MockRequestMethod method;
		private String body;

		public MockRequest build() {
			MockRequest request = new MockRequest();
			request.setBody(body);
			request.setMethod(method);
			return request;
		}

		public Builder setBody(String body) {
			this.body = body;
			return this;
		}

		public Builder setMethod(MockRequestMethod method) {
			this.method = method;
			return this;
		}

	}
}

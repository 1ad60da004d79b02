/*
 * Decides whether two requests match, checking the method first and then the body text.
 */
package cz.o2.smartbox.api.mock;

public class MockRequestEqualityChecker implements SimilarityChecker<MockRequest> {

	@Override
	public boolean checkSimilar(MockRequest mockRequest1, MockRequest mockRequest2) {
		boolean methodMatched = mockRequest1.getMethod() == mockRequest2.getMethod();

		if (!methodMatched)
			return false;

		//body matching
		if (mockRequest1.getBody() != null && mockRequest2.getBody() != null) {
			return mockRequest1.getBody().equals(mockRequest2.getBody());
		} else {
			// A null body on either side matches any body, so an entry whose body is null accepts
			// every body sent with that method.
			return true;
		}
	}
}

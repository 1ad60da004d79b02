package cz.o2.smartbox.api.mock;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Virtual mock data server. Can be used for executing requests with given method and body entity.
 * Executes requests in correspondence to resource files in the folder of the given {@link MockDataBundle}.
 * Used as OkHttp Interceptor in {@link MockDataResponseInterceptor}.
 * <p>
 * Example of simple JSON file (request + response)
 * <pre>
 * {@code
 *
 *{
 *  "request" :{
 *    "method" : "POST",
 *    "body" : null
 *  },
 *	"response" : {
 *		"code" : 204,
 *		"body" : null
 *	}
 *}
 *
 * }
 * </pre>
 *
 * @see MockDataResponseInterceptor
 */
public class MockDataServer {

	/**
	 * Maps a local path key to the path that replaces it; entries may chain.
	 */
	private Map<String, String> mOverriddenRequests = new HashMap<>();
	private MockDataBundle mMockDataBundle;
	/**
	 * Chooses which file entry answers a request; the first similar entry wins.
	 */
	final SimilarityChecker<MockRequest> mRequestSimilarityChecker = new MockRequestEqualityChecker();

	/**
	 * Initialise mock server. Uses resource files in the bundle's folder matching API call request path.
	 *
	 * @param bundle bundle identifier - data will be loaded from the corresponding resource folder
	 */
	public MockDataServer(MockDataBundle bundle) {
		mMockDataBundle = bundle;
	}

	/**
	 * A cycle among overrides, such as a to b and b to a, recurses until the stack overflows.
	 */
	private String getActualPathRecursively(String localPath) {
		if (mOverriddenRequests.containsKey(localPath)) {
			//overridden path can be overridden once more, repeat the same process recursively
			return getActualPathRecursively(mOverriddenRequests.get(localPath));
		} else return localPath; //end of recursion, return local path from file system
	}

	/**
	 * Returns null when the path is null or the resource is missing or unreadable, and the caller
	 * reports it as a missing file.
	 */
	private String getEndpointStringAtPath(String localPath) {
		if (localPath == null)
			return null;

		// Paths are resolved on the classpath, so mock files must be packaged as resources.
		InputStream inputStream =
				MockDataServer.
						class.getClassLoader().getResourceAsStream(localPath);

		if (inputStream == null)
			return null;

		try {
			return IOUtil.streamToString(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * @param list    - list of JSON entries
	 * @param matched - matched request entity
	 * @return index of the first similar entry, or -1 if there is none
	 */
	private int indexOfSimilarRequest(List<MockBaseEntity> list, MockRequest matched,
			SimilarityChecker<MockRequest> checker) throws IllegalStateException {
		// Order matters: an entry without a body matches any body, so it should be listed after
		// more specific entries.
		for (int i = 0; i < list.size(); i++) {
			MockRequest mockRequest = MockRequest.from(list.get(i).getMockRequestEntity());
			if (checker.checkSimilar(matched, mockRequest)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Generates local resource path from URL.
	 * <p>Checks for request overrides of {@link #mOverriddenRequests}, where key is the original
	 * path and value is the path replacing it.
	 *
	 * @param url URL of the request
	 */
	private String localPathFromURL(String url) {
		// Only path and query are kept; scheme, host and port are dropped, so every host maps to
		// the same files.
		URI uri = URI.create(url);
		String path;
		if (uri.getPath().startsWith("/"))
			path = uri.getPath().substring(1);
		else
			path = uri.getPath();

		String query;
		if (uri.getQuery() != null)
			query = path + "?" + uri.getQuery();
		else
			query = path;

		// The check is on the path alone, so "a?b=1" becomes "a?b=1.json".
		if (!path.endsWith(".json"))
			query += ".json";

		//check overridden path for path 'what' values
		String newPath = getActualPathRecursively(query);
		//Remove query delimiter and replace it with exclamation mark
		newPath = newPath.replace('?', '!');

		return mMockDataBundle.bundleName + "/" + newPath;
	}

	/**
	 * Virtual mock data server method.
	 * Executes a request by given method and body entity (matching request).
	 *
	 * @param path           URL of the request
	 * @param requestToMatch entity matching request
	 * @return {@link MockResponse} of the matched JSON entry (matched {@link MockRequest})
	 * @throws IllegalArgumentException if file at given path is not found or the file does not contain
	 *                                  request matching the given Request Entity
	 */
	public MockResponse executeRequest(String path, MockRequest requestToMatch) {
		String localPath = localPathFromURL(path);
		String endpointString = getEndpointStringAtPath(localPath);

		if (endpointString == null)
			throw new IllegalArgumentException("No file is found by the path: " + localPath);

		//parse JSON file as a list of request-response entries
		ParameterizedType type = Types.newParameterizedType(List.class, new Type[]{MockBaseEntity.class});
		JsonAdapter<List<MockBaseEntity>> adapter =
				KoinJavaComponent.<Moshi>get(Moshi.class).adapter(type);

		// If parsing throws IOException the list ends up empty and the call fails with "doesn't
		// support this request".
		List<MockBaseEntity> list = new ArrayList<>();
		try {
			list = adapter.fromJson(endpointString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// IllegalStateException from a response without body is rethrown with the file path and
		// URL.
		try {
			//look for `matched` request in `list`. If no request match is found, -1 is returned
			int position = indexOfSimilarRequest(list, requestToMatch, mRequestSimilarityChecker);
			if (position != -1)
				return MockResponse.from(list.get(position).getMockResponseEntity());
			else
				throw new IllegalArgumentException("Endpoint " + localPath + " doesn't support this request: " + requestToMatch.toString());
		} catch (IllegalStateException e) {
			throw new IllegalStateException("Error parsing JSON file at path: " + localPath + "\n Request URL: " + path, e);
		}
	}
}

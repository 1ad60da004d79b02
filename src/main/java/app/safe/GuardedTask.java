/*
 * Wraps a ResultTask so that callers get a fallback value instead of an exception. Before the
 * delegate runs, two preconditions are checked. Each failed check logs a message naming the API,
 * and any other exception goes to ApiInvoker.logApiError.
 */
package app.safe;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.d_2;

import java.io.Serializable;

public final class GuardedTask<T> implements ResultTask<T> {
	public final T fallback;
	public final String apiName;
	public final ResultTask<T> delegate;

	public GuardedTask(ResultTask resultTask, Serializable json, String apiName) {
		delegate = resultTask;
		this.apiName = apiName;
		// The cast is unchecked, so a fallback of the wrong type only fails where the result is
		// used.
		this.fallback = (T) json;
	}

	@Override
	public final T run() {
		ResultTask<T> resultTask = delegate;
		String apiName = this.apiName;
		try {
			// The two checks run in order, so a failed first check is reported without the second
			// being evaluated.
			if (!d_2.e()) throw new com.instabug.library.apichecker.a_2();
			if (!d_2.f()) throw new com.instabug.library.apichecker.b_2();
			return resultTask.run();
		} catch (com.instabug.library.apichecker.a_2 e) {
			ej_2.g("IBG-Core", String.format("Instabug API {%s} was called before the SDK is built. To build it, please call Instabug.Builder().build().", apiName));
		} catch (com.instabug.library.apichecker.b_2 e) {
			ej_2.g("IBG-Core", String.format("Instabug API {%s} was called while the SDK is disabled. To enable it, please call Instabug.enable().", apiName));
		} catch (Exception e) {
			ApiInvoker.logApiError(apiName, e);
		}
		// Reached only after a caught failure; the fallback may itself be null.
		return fallback;
	}
}

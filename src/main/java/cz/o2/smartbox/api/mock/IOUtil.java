package cz.o2.smartbox.api.mock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads mock resource files.
 */
class IOUtil {

	/**
	 * Reads the stream to its end as UTF-8 text and closes it.
	 */
	static String streamToString(InputStream inputStream) throws IOException {
		// Try-with-resources closes the caller's stream, even when a read fails.
		try (InputStream in = inputStream) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			// Decodes once at the end, so a multi-byte character split across two reads stays
			// whole.
			return out.toString(StandardCharsets.UTF_8.name());
		}
	}
}

/*
 * Key matcher for five JSON names; a reader's selectName returns each name's position.
 */
package app.lottie.shapes;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ContentOptions {
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}

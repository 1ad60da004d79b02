/*
 * Key matcher for three JSON names; selectName returns each name's position here.
 */
package app.lottie.shapes;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeOptions {
    public static final JsonReader.Options OPTIONS = JsonReader.Options.of("nm", "r", "hd");
}

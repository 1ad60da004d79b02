/*
 * Static helpers for offsetting an IntRange end and reading an ASN.1 sequence size.
 */
package app.util;

import kotlin.ranges.IntRange;

import org.spongycastle.asn1.ASN1Sequence;

// SequenceUtils.java — range and ASN.1 sequence helpers.
public final class SequenceUtils {
    public static int addToEndInclusive(IntRange self, int other) { return self.getEndInclusive().intValue() + other; }
    /**
     * Returns the builder's whole contents, including any earlier text.
     */
    public static String appendSize(ASN1Sequence self, StringBuilder builder) { builder.append(self.size()); return builder.toString(); }
}

/*
 * Converts bytes, digit strings and text into chars whose values are code words, using base 900
 * for bytes and digits and base 30 pairs for text. encodeBytes writes a marker, packs each full
 * six-byte group into five base-900 words and appends leftover bytes raw. encodeDigits splits
 * digits into chunks of up to 44 and writes each chunk as base-900 words, most significant first.
 * encodeChars walks text through four sub-modes, emitting switch codes between them, and returns
 * the sub-mode it ends in so a caller can continue from that state. The static index tables built
 * from the two alphabets serve the lookups in encodeChars.
 */
package encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class UnicodeBaseCodec {

    public static final byte[] ALPHABET_PRIMARY;
    public static final byte[] ALPHABET_SECONDARY;
    public static final byte[] PRIMARY_INDEX;
    public static final byte[] SECONDARY_INDEX;

    public static final Charset LATIN1;

    static {
        byte[] primary = {};
        ALPHABET_PRIMARY = primary;
        byte[] secondary = {};
        ALPHABET_SECONDARY = secondary;

        // Each table maps an ASCII char code (0–127) to its position in the matching alphabet, or
        // -1; looking up a char of 128 or above throws ArrayIndexOutOfBoundsException.
        PRIMARY_INDEX = new byte[128];
        SECONDARY_INDEX = new byte[128];
        LATIN1 = StandardCharsets.ISO_8859_1;

        Arrays.fill(PRIMARY_INDEX, (byte) -1);
        for (int i = 0; i < ALPHABET_PRIMARY.length; i++) {
            byte b = ALPHABET_PRIMARY[i];
            // Only positive bytes are indexed, and a byte repeated in the alphabet keeps its last
            // position.
            if (b > 0) PRIMARY_INDEX[b] = (byte) i;
        }
        Arrays.fill(SECONDARY_INDEX, (byte) -1);
        for (int i = 0; i < ALPHABET_SECONDARY.length; i++) {
            byte b = ALPHABET_SECONDARY[i];
            if (b > 0) SECONDARY_INDEX[b] = (byte) i;
        }
    }

    /**
     * Space satisfies both predicates, so the order of checks in encodeChars decides which
     * sub-mode keeps a space.
     */
    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    public static void encodeBytes(byte[] data, int count, int mode, StringBuilder sb) {
        if (count == 1 && mode == 0) {
            sb.append('\u0391');
        } else {
            if (count % 6 == 0) {
                sb.append('\u039C');
            } else {
                sb.append('\u0385');
            }
        }
        int i = 0;
        if (count >= 6) {
            char[] buf = new char[5];
            int j = 0;
            // Each full group of six bytes becomes five base-900 digits
            while ((count - j) >= 6) {
                // Six bytes reach at most 2^48−1 (about 2.8e14), which fits a long and stays below
                // 900^5 (about 5.9e14), so five digits always suffice.
                long n = 0L;
                for (int k = 0; k < 6; k++) {
                    // Builds the value big-endian; the & 255 masks Java's signed bytes to 0–255.
                    n = (n << 8) + (data[j + k] & 255);
                }
                // Digits come out least significant first, so the next loop appends them in
                // reverse.
                for (int k = 0; k < 5; k++) {
                    buf[k] = (char) (n % 900L);
                    n /= 900L;
                }
                for (int k = 4; k >= 0; k--) {
                    sb.append(buf[k]);
                }
                j += 6;
            }
            i = j;
        }
        for (int j = i; j < count; j++) {
            sb.append((char) (data[j] & 255));
        }
    }

    /**
     * Every character of src in the range must be a digit, or BigInteger throws
     * NumberFormatException. Example: "007" becomes 1007 = 1*900 + 107, written as words 1 then
     * 107.
     */
    public static void encodeDigits(StringBuilder out, int offset, int len, String src) {
        StringBuilder analysis = new StringBuilder(len / 3 + 1);
        BigInteger val900 = BigInteger.valueOf(900L);
        BigInteger bigZero = BigInteger.valueOf(0L);
        for (int consumed = 0; consumed < len; ) {
            analysis.setLength(0);
            int chunkLen = Math.min(44, len - consumed);
            // The leading "1" keeps leading zeros, which BigInteger would otherwise drop.
            String section = "1" + src.substring(offset + consumed, offset + consumed + chunkLen);
            BigInteger num = new BigInteger(section);
            // do-while emits at least one word for each chunk; words are collected low first and
            // reversed below.
            do {
                analysis.append((char) num.mod(val900).intValue());
                num = num.divide(val900);
            } while (!num.equals(bigZero));
            for (int k = analysis.length(); --k >= 0; ) {
                out.append(analysis.charAt(k));
            }
            consumed += chunkLen;
        }
    }

    /**
     * Sub-mode 0 takes uppercase, 1 lowercase, 2 the primary alphabet and any other value the
     * secondary alphabet. A continue re-reads the same character in the new sub-mode after a
     * switch code, while a break moves to the next character. Example: "Ab" starting in 0 yields
     * 0, 27, 1, packed as 27 and 1*30+29 = 59, returning 1.
     */
    public static int encodeChars(StringBuilder out, int startPos, CharSequence pattern, int length, int mode) {
        StringBuilder buf = new StringBuilder(length);
        for (int i = 0; ; ) {
            char c = pattern.charAt(startPos + i);
            switch (mode) {
                case 0:
                    if (isUpperOrSpace(c)) {
                        if (c == ' ') {
                            buf.append('\u001a');
                        } else {
                            buf.append((char) (c - 'A'));
                        }
                        break;
                    } else if (isLowerOrSpace(c)) {
                        buf.append('\u001b');
                        mode = 1;
                        continue;
                    } else if (PRIMARY_INDEX[c] != -1) {
                        buf.append('\u001c');
                        mode = 2;
                        continue;
                    } else {
                        buf.append('\u001d');
                        buf.append((char) (SECONDARY_INDEX[c]));
                        break;
                    }
                case 1:
                    if (isLowerOrSpace(c)) {
                        if (c == ' ') {
                            buf.append('\u001a');
                        } else {
                            buf.append((char) (c - 'a'));
                        }
                        break;
                    } else if (isUpperOrSpace(c)) {
                        buf.append('\u001b');
                        buf.append((char) (c - 'A'));
                        break;
                    } else if (PRIMARY_INDEX[c] != -1) {
                        buf.append('\u001c');
                        mode = 2;
                        continue;
                    } else {
                        buf.append('\u001d');
                        buf.append((char) (SECONDARY_INDEX[c]));
                        break;
                    }
                case 2:
                    if (PRIMARY_INDEX[c] != -1) {
                        buf.append((char) (PRIMARY_INDEX[c]));
                    } else if (isUpperOrSpace(c)) {
                        buf.append('\u001c');
                        mode = 0;
                        continue;
                    } else if (isLowerOrSpace(c)) {
                        buf.append('\u001b');
                        mode = 1;
                        continue;
                    } else if (startPos + i + 1 < length && SECONDARY_INDEX[pattern.charAt(startPos + i + 1)] != -1) {
                        buf.append('\u0019');
                        mode = 3;
                        continue;
                    } else {
                        buf.append('\u001d');
                        buf.append((char) (SECONDARY_INDEX[c]));
                        break;
                    }
                    break;
                default:
                    // Any character outside the secondary alphabet leaves sub-mode 3 with code 29
                    // back to sub-mode 0.
                    if (SECONDARY_INDEX[c] != -1) {
                        buf.append((char) (SECONDARY_INDEX[c]));
                    } else {
                        buf.append('\u001d');
                        mode = 0;
                        continue;
                    }
                    break;
            }
            if (++i < length) {
                continue;
            } else {
                // Pack pairs of sub-mode values into base-30 code words
                int bufLength = buf.length();
                char pending = '\0';
                for (int k = 0; k < bufLength; k++) {
                    if (k % 2 != 0) {
                        // Each pair becomes first*30 + second, so values stay below 900 when both
                        // are under 30.
                        pending = (char) (buf.charAt(k) + pending * 30);
                        out.append(pending);
                    } else {
                        pending = buf.charAt(k);
                    }
                }
                // An odd leftover value is padded with 29 as the second half of its pair.
                if (bufLength % 2 != 0) {
                    out.append((char) (pending * 30 + 29));
                }
                return mode;
            }
        }
    }

}

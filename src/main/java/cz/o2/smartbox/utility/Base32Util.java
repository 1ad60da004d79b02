/*
 * Decodes Base32 text into bytes through one shared instance built on the standard upper-case
 * alphabet. The static decode method hands off to that instance. The constructor derives the bits
 * per character and a character lookup map, and decodeBytes uses both to clean the input and pack
 * each character's bits into output bytes.
 */
package cz.o2.smartbox.utility;

import java.util.HashMap;
import java.util.Locale;

public class Base32Util {
	public static byte[] decode(String val) throws DecodingException {
		return Base32Util.getInstance().decodeBytes(val);
	}

	private static final Base32Util defaultInstance = new Base32Util("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567");

	private HashMap<Character, Integer> charToValue;
	private String alphabet;
	private int bitsPerChar;
	private int valueMask;
	private char[] alphabetChars;

	protected Base32Util(String alphabet) {
		this.alphabet = alphabet;
		this.alphabetChars = this.alphabet.toCharArray();
		this.valueMask = this.alphabetChars.length - 1;
		// The alphabet length must be a power of two; 32 characters give 5 bits and a mask of 31.
		this.bitsPerChar = Integer.numberOfTrailingZeros(this.alphabetChars.length);
		this.charToValue = new HashMap<Character, Integer>();
		for (int i = 0; i < this.alphabetChars.length; i++) {
			this.charToValue.put(this.alphabetChars[i], i);
		}
	}

	static Base32Util getInstance() {
		return Base32Util.defaultInstance;
	}

	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	protected byte[] decodeBytes(String val) throws DecodingException {
		val = val.trim();
		val = val.replaceAll("-", "");
		val = val.replaceAll(" ", "");
		// Removes hyphens, spaces and trailing '=' padding, and upper-cases the rest, so
		// "mzxw-6===" decodes like "MZXW6".
		val = val.replaceFirst("[=]*$", "");
		val = val.toUpperCase(Locale.US);

		if (val.length() == 0)
			return new byte[0];

		byte out[];
		// Only whole bytes are kept and leftover bits are dropped, so "MY" gives 10 bits and one
		// byte.
		out = new byte[(val.length() * this.bitsPerChar) / 8];

		char[] chars = val.toCharArray();
		int buffer = 0;
		int bitsLeft = 0;
		int count = 0;
		for (char c : chars) {
			if (this.charToValue.containsKey(c) == false) {
				throw new DecodingException("Illegal character: " + c);
			} else {
				buffer <<= this.bitsPerChar;
				buffer |= this.charToValue.get(c) & this.valueMask;
				bitsLeft += bitsPerChar;
				if (bitsLeft >= 8) {
					// For "MY", buffer is 12<<5|24 = 408 with 10 bits, and 408>>2 = 102; the cast
					// keeps only the low 8 bits, so older bits shifting out of the int do no harm.
					out[count++] = (byte) (buffer >> (bitsLeft - 8));
					bitsLeft -= 8;
				}
			}
		}

		return out;
	}

	public static class DecodingException extends Exception {
		public DecodingException(String inMessage) {
			super(inMessage);
		}
	}
}

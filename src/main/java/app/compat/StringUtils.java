/*
 * Static helpers that build strings by appending values in order to a StringBuilder.
 */
package app.compat;

public final class StringUtils {
  public static String concatWithFloat(String prefix, float value, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  /**
   * Appends to the caller's buffer, so any earlier contents stay in the result.
   */
  public static String appendStrings(StringBuilder buffer, String first, String second) {
    buffer.append(first);
    buffer.append(second);
    return buffer.toString();
  }
}

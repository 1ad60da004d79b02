/*
 * Emphasis delimiter processor fixed to the asterisk for both sides.
 */
package markdown.emphasis;

public final class AsteriskDelimiterProcessor extends EmphasisDelimiterProcessor {
    public AsteriskDelimiterProcessor() {
        super('*');
    }
}

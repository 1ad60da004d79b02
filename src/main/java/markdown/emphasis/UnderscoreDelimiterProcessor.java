/*
 * Emphasis delimiter processor fixed to the underscore for both sides.
 */
package markdown.emphasis;

public final class UnderscoreDelimiterProcessor extends EmphasisDelimiterProcessor {
    public UnderscoreDelimiterProcessor() {
        super('_');
    }
}

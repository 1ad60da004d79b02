/*
 * Shared emphasis handling for one delimiter character used for both opening and closing, set by
 * each subclass. getDelimiterUse picks how many characters a matched pair consumes, 0, 1 or 2, and
 * process wraps the nodes between the two delimiter text nodes in a new emphasis or strong
 * emphasis node spliced in after the opener.
 */
package markdown.emphasis;

import delimiter.InlineDelimiterProcessor;

import nodes.EmphasisNode;
import nodes.MarkdownNode;
import nodes.StrongEmphasisNode;
import nodes.TextNode;

import org.commonmark.internal.f_2;

public abstract class EmphasisDelimiterProcessor implements InlineDelimiterProcessor {
    public final char delimiterChar;

    public EmphasisDelimiterProcessor(char c) {
        this.delimiterChar = c;
    }

    @Override
    public final char getOpeningCharacter() {
        return this.delimiterChar;
    }

    @Override
    public final char getClosingCharacter() {
        return this.delimiterChar;
    }

    @Override
    public final int getMinLength() {
        return 1;
    }

    @Override
    public final int getDelimiterUse(f_2 opener, f_2 closer) {
        // Returns 0 when either flag is set and the closer's h is not a multiple of 3 while the
        // sum is; e.g. h values 1 and 2 sum to 3, giving 0.
        if ((opener.d || closer.c) && closer.h % 3 != 0 && (opener.h + closer.h) % 3 == 0) {
            return 0;
        }
        // 2 is used only when both g values are at least 2: g 3 and 2 gives 2, while g 1 and 3
        // gives 1.
        return (opener.g < 2 || closer.g < 2) ? 1 : 2;
    }

    @Override
    public final void process(TextNode opener, TextNode closer, int delimiterUse) {
        String.valueOf(this.delimiterChar);
        MarkdownNode emphasis;
        // Only delimiterUse 1 builds plain emphasis; any other value builds strong emphasis.
        if (delimiterUse == 1) {
            emphasis = new EmphasisNode(0);
        } else {
            emphasis = new StrongEmphasisNode(0);
        }
        // Walks the siblings after the opener until it reaches the closer or runs out, saving next
        // before appendChild so the walk does not rely on node's links after the move.
        MarkdownNode node = opener.next;
        while (node != null && node != closer) {
            MarkdownNode next = node.next;
            emphasis.appendChild(node);
            node = next;
        }
        // Insert the emphasis node directly after the opener.
        emphasis.unlink();
        MarkdownNode following = opener.next;
        emphasis.next = following;
        if (following != null) {
            following.prev = emphasis;
        }
        emphasis.prev = opener;
        opener.next = emphasis;
        MarkdownNode parent = emphasis.parent = opener.parent;
        // The parent's lastChild is moved to the new node only when it ends the sibling chain.
        if (emphasis.next == null) {
            parent.lastChild = emphasis;
        }
    }
}

// Stand-in for androidx.window.embedding.EmbeddingRule (window is not on the classpath; its constructor is internal
// there): the rule's tag, which equality and hash cover.
package unnamed;

import java.util.Objects;

public abstract class Rule {
    private final String tag;

    protected Rule(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Rule && Objects.equals(tag, ((Rule) other).tag));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(tag);
    }
}

/*
 * jsoup Element that keeps its own list of elements apart from its DOM children. addChild only
 * appends to that list. removeChild detaches a node from the tree and also drops it from the list.
 * clone gives the copy a list of its own.
 */
package unnamed;

import org.jsoup.internal.SharedConstants;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

public class ElementWithChildren extends Element {
    /**
     * Selector built once at class load from the form-submit tag names joined with commas.
     */
    public static final Evaluator childSelector = QueryParser.parse(StringUtil.join(SharedConstants.FormSubmitTags, ", "));
    public Elements children = new Elements();


    public ElementWithChildren(Tag tag, String baseUri, Attributes attributes) {
        super(tag, baseUri, attributes);
    }

    @Override
    public void removeChild(Node node) {
        super.removeChild(node);
        children.remove(node);
    }

    @Override
    public ElementWithChildren clone() {
        // Without the new list below, the clone would share children with the original, and adds
        // or removals on one would show in both.
        ElementWithChildren clone = (ElementWithChildren) super.clone();
        clone.children = new Elements(children);
        return clone;
    }

    public ElementWithChildren addChild(Element child) {
        children.add(child);
        return this;
    }
}

package unnamed;

import org.jsoup.select.Selector;

public class ElementWithChildren extends HtmlDocument {
    /**
     * The selector is built once, when the class loads, from SelectorNames.ALL joined with ", ".
     */
    public static final org.jsoup.select.b childSelector = Selector.a(TextJoiner.join(SelectorNames.ALL, ", "));
    public final ElementList children = new ElementList();


    public ElementWithChildren(HtmlTag tag, String baseUri, HtmlAttributes attributes) {
        super(tag, baseUri, attributes);
    }

    @Override
    public void removeChild(HtmlElement node) {
        // Removal also drops the node from children, keeping the list in step with
        // super.removeChild. addChild adds to children only.
        super.removeChild(node);
        children.remove(node);
    }

    @Override
    public ElementWithChildren clone() {
        ElementWithChildren clone = (ElementWithChildren) super.clone();
        return clone;
    }

    public ElementWithChildren addChild(HtmlDocument child) {
        children.add(child);
        return this;
    }
}

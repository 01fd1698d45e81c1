// Stand-in for Compose foundation's LazyLayoutItemContentFactory (the served foundation 1.8.2 keeps it internal or Java cannot call it): the saveable scope and the item provider the lazy layout's items come from.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ContentProducer {
    public final ContentScope scope;
    public final Function0 itemProvider;

    public ContentProducer(ContentScope scope, Function0 itemProvider) {
        this.scope = scope;
        this.itemProvider = itemProvider;
    }
}

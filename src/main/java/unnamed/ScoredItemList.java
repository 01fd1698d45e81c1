/*
 * Splits a styled text into paragraph spans, builds one scored item per span, and reports the
 * largest primary and secondary scores among those items as its own. The constructor resolves a
 * paragraph spec from the style, gives each span its own spec with the fallback direction filled
 * in, and passes the span's text slice, merged style, placeholders and in-range sources to
 * ScoredFactory.create. The two maxima are held in Lazy objects and filled on first read, and
 * isStale reports whether any item is stale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class ScoredItemList implements Scored {
    public final StyledText provider;

    public final List<ScoredItem> items;

    public final List sourceList;

    public final Lazy maxSecondaryScore;

    public final Lazy maxPrimaryScore;

    /**
     * Scans items once, keeping the first item with the largest primary score: Float.compare(...)
     * < 0 replaces only on a strictly larger score, so ties keep the earlier item, and NaN, which
     * Float.compare ranks above every value, wins. For scores 1.5, 3.0, 3.0 the first 3.0 item is
     * kept and 3.0 returned; an empty list returns 0.0.
     */
    public static float computeMaxPrimaryScore(ScoredItemList scoredItemList) {
        ScoredItem best;
        Iterator<ScoredItem> it = scoredItemList.items.iterator();
        if (!it.hasNext()) {
            best = null;
        } else {
            ScoredItem next = it.next();
            float score = next.getScored().getPrimaryScore();
            while (it.hasNext()) {
                ScoredItem candidate = it.next();
                float candidateScore = candidate.getScored().getPrimaryScore();
                if (Float.compare(score, candidateScore) < 0) {
                    next = candidate;
                    score = candidateScore;
                }
            }
            best = next;
        }
        if (best != null) {
            Scored scored = best.getScored();
            if (scored != null) {
                return scored.getPrimaryScore();
            }
        }
        return 0.0F;
    }

    /**
     * Both Lazy fields capture this before items is assigned; that works because the lambdas run
     * only on the first getValue, after construction, whereas reading a score inside the
     * constructor would see a null items list.
     */
    public ScoredItemList(StyledText text, TextStyleSpec style, List sources, DataSourceFactory dataSourceFactory, ScoringContext.Resolver resolver) {
        this.provider = text;
        this.sourceList = sources;
        LazyMode mode = LazyMode.NONE;
        this.maxSecondaryScore = Lazies.lazy(mode, () -> computeMaxSecondaryScore(this));
        this.maxPrimaryScore = Lazies.lazy(mode, () -> computeMaxPrimaryScore(this));
        ParagraphSpec paragraphSpec = style.toParagraphSpec();
        List<StyledText.Span> spans = StyledTexts.splitParagraphs(text, paragraphSpec);
        ArrayList<ScoredItem> arrayList = new ArrayList<>(spans.size());
        for (StyledText.Span span : spans) {
            StyledText slice = StyledTexts.slice(text, span.getStart(), span.getEnd());
            // A span that leaves text direction unspecified takes the direction of the style's
            // base paragraph spec before merging; the cast assumes each span item is a
            // ParagraphSpec.
            ParagraphSpec spanSpec = withFallbackFamilyOf(this, (ParagraphSpec) span.getItem(), paragraphSpec);
            List placeholders = slice.getPlaceholders();
            // A slice without placeholders gets an empty list, so ScoredFactory never receives
            // null.
            if (placeholders == null) {
                placeholders = CollectionsKt.emptyList();
            }
            // Each item keeps the span's start and end beside its Scored, and only the sources
            // that RangeLists.inRange selects for that span are passed on; one item is added per
            // span, so items ends with spans.size() entries.
            arrayList.add(new ScoredItem(ScoredFactory.create(slice.getText(), style.merge(spanSpec), placeholders, dataSourceFactory, resolver, RangeLists.inRange(getSourceList(), span.getStart(), span.getEnd())), span.getStart(), span.getEnd()));
        }
        this.items = arrayList;
    }

    /**
     * Same scan as computeMaxPrimaryScore but over getSecondaryScore, with the same tie, NaN and
     * empty-list rules.
     */
    public static float computeMaxSecondaryScore(ScoredItemList scoredItemList) {
        ScoredItem best;
        Iterator<ScoredItem> it = scoredItemList.items.iterator();
        if (!it.hasNext()) {
            best = null;
        } else {
            ScoredItem next = it.next();
            float score = next.getScored().getSecondaryScore();
            while (it.hasNext()) {
                ScoredItem candidate = it.next();
                float candidateScore = candidate.getScored().getSecondaryScore();
                if (Float.compare(score, candidateScore) < 0) {
                    next = candidate;
                    score = candidateScore;
                }
            }
            best = next;
        }
        if (best != null) {
            Scored scored = best.getScored();
            if (scored != null) {
                return scored.getSecondaryScore();
            }
        }
        return 0.0F;
    }

    /**
     * Static bridge to withFallbackFamily, called from the constructor; it adds no logic.
     */
    public static final ParagraphSpec withFallbackFamilyOf(ScoredItemList scoredItemList, ParagraphSpec spec, ParagraphSpec fallback) {
        return scoredItemList.withFallbackFamily(spec, fallback);
    }

    @Override // unnamed.Scored
    public boolean isStale() {
        // Short-circuits on the first stale item; an empty list is never stale.
        for (ScoredItem item : this.items) {
            if (item.getScored().isStale()) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.Scored
    public float getPrimaryScore() {
        // The Lazy is untyped, so the stored value is cast to Number and unboxed; the first call
        // triggers computeMaxPrimaryScore and its full scan.
        return ((Number) this.maxPrimaryScore.getValue()).floatValue();
    }

    @Override // unnamed.Scored
    public float getSecondaryScore() {
        return ((Number) this.maxSecondaryScore.getValue()).floatValue();
    }

    public final StyledText getProvider() {
        return this.provider;
    }

    public final List<ScoredItem> getItems() {
        return this.items;
    }

    public final List getSourceList() {
        return this.sourceList;
    }

    // Takes the fallback's direction when the spec leaves it unspecified.
    public final ParagraphSpec withFallbackFamily(ParagraphSpec spec, ParagraphSpec fallback) {
        return DirectionMode.isSame(spec.getTextDirection(), DirectionMode.Companion.getUnspecified()) ? ParagraphSpec.copy$default(spec, 0, fallback.getTextDirection(), 0L, null, null, null, 0, 0, null, 509, null) : spec;
    }
}

// Stand-in for Compose foundation's LazyLayoutMeasurePolicy (the served foundation 1.8.2 keeps it internal or Java cannot call it; the copied lazy layout names it MediaPeriodFactory, the name of a media3 factory in this tree): measures with a measure scope and packed constraints.
package unnamed;

public interface LazyMeasurePolicy {
    LayoutResult createMediaPeriod(MeasureRequest measureScope, long constraints);
}

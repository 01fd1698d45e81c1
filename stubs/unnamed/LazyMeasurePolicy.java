// Stand-in for Compose foundation's LazyLayoutMeasurePolicy (foundation is not on the class path; the copied lazy layout names it MediaPeriodFactory, the name of a media3 factory in this tree): measures with a measure scope and packed constraints.
package unnamed;

public interface LazyMeasurePolicy {
    LayoutResult createMediaPeriod(MeasureRequest measureScope, long constraints);
}

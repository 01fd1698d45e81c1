package unnamed

class LayoutCache(
    var owner: LayoutOwner,
    var constraints: LayoutConstraints,
    var style: Source.TextStyleKey,
    var fontResolver: FontResolver,
    var text: Any?
) {
    var measuredSize   = measure()
        private set

    fun measure() = TextMeasurer.measureSize(fontResolver, constraints, style)

    fun update(
        owner: LayoutOwner,
        constraints: LayoutConstraints,
        style: Source.TextStyleKey,
        fontResolver: FontResolver,
        text: Any?
    ): Unit {
        // Owner is compared by identity and the rest by equality. Remeasure only when something
        // differs, so repeated updates with equal inputs skip measuring.
        if (owner !== this.owner || constraints != this.constraints || style != this.style || fontResolver != this.fontResolver || text != this.text) {
            this.owner = owner
            this.constraints = constraints
            this.style = style
            this.fontResolver = fontResolver
            this.text = text
            this.measuredSize = measure()
        }
    }
}

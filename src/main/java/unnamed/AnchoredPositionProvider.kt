/*
 * Places a popup next to an anchor. Each call adds a supplied offset to the anchor's left and top,
 * and PopupPlacement picks x and y. The result is packed into one PixelOffset and reported with
 * its bounds to an optional callback.
 */
package unnamed

class AnchoredPositionProvider(
	sizeProvider: () -> PixelOffset,
	offsetCallback: (((PixelOffset, PlacedBounds) -> Unit))? = null,
) : PositionProvider {
	/**
	 * Wraps a fixed offset in a lambda that always returns it.
	 */
	constructor(
		owner: PixelOffset,
		offsetCallback: (((PixelOffset, PlacedBounds) -> Unit))? = null,
	) : this(
		{
			owner
		},
		offsetCallback
	)

	private val sizeProvider = sizeProvider
	private val offsetCallback = offsetCallback

	override fun calculatePosition(
		provider: PixelBounds,
		parent: Long,
		value: LayoutOwner,
		target: Long,
	): PixelOffset {
		val offset = sizeProvider()
		// Pack x into the high 32 bits and y into the low 32 bits
		val position = PixelOffset((PopupPlacement.placeHorizontally(
			provider.left + offset.x,
			(target shr 32).toInt(),
			(parent shr 32).toInt(),
			value == LayoutOwner.Ltr
		).toLong() shl 32) or (PopupPlacement.placeVertically(
			provider.top + offset.y,
			(target and 0xffffffffL).toInt(),
			(parent and 0xffffffffL).toInt(),
		).toLong() and 0xffffffffL))
		offsetCallback?.invoke(offset, PlacedBounds.of(position, target))
		return position
	}
}

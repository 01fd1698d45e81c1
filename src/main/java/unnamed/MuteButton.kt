/*
 * A styled clickable view that flips a muted flag when tapped, swapping a centred icon between
 * muted and unmuted images and keeping its accessibility description in step. Taps go through
 * toggle, while setMuted lets code set the state directly. Both notify the optional onMuteChanged
 * callback, but setMuted does so only when the value actually changes. The icon is hidden from
 * accessibility, so the outer view's content description is the one announced.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class MuteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val unmutedDescription: String = context.getString(StringRes2.unmuted_description),
    private val mutedDescription: String = context.getString(StringRes2.muted_description),
    private val onMuteChanged: ((muted: Boolean) -> Unit)? = null,
) : AbstractStyledView(context, attrs, defStyleAttr) {

    /**
     * Starts unmuted, matching the unmuted icon and unmuted description set up in init.
     */
    private var muted = false

    val iconView: ImageView

    init {
        id = generateViewId()
        setCornerRadius(dpToPx(14))
        // Runs before iconView exists, which works because the description depends only on muted
        // and the two description strings.
        updateContentDescription()
        isFocusable = true
        isClickable = true

        iconView = ImageView(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(dpToPx(28), dpToPx(28))
            setImageResource(DrawableRes.ic_unmuted)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Hidden from accessibility so that only the button's own content description is read
            // out, not a separate image.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        addView(iconView)

        // Each side of the icon is connected to the same side of the parent (ConstraintSet LEFT,
        // RIGHT, TOP and BOTTOM to PARENT_ID), which centres the 28 dp icon in the button. clone
        // must come first so the newly added icon is part of the set.
        val constraintSet = ConstraintSet().apply {
            clone(this@MuteButton)
            connect(iconView.id, 1, 0, 1)
            connect(iconView.id, 2, 0, 2)
            connect(iconView.id, 3, 0, 3)
            connect(iconView.id, 4, 0, 4)
        }
        constraintSet.applyTo(this)

        setOnClickListener { toggle() }
    }

    /**
     * Styles the container and the icon separately, using the same theme for both.
     */
    fun applyStyle(viewStyler: ViewStyler, themeConfig: ThemeConfig) {
        viewStyler.style(this, themeConfig)
        viewStyler.style(iconView, themeConfig)
    }

    /**
     * Always flips the state and always notifies onMuteChanged, even when called twice in a row.
     */
    fun toggle() {
        muted = !muted
        iconView.setImageResource(if (muted) DrawableRes.ic_muted else DrawableRes.ic_unmuted)
        updateContentDescription()
        onMuteChanged?.invoke(muted)
    }

    fun setMuted(muted: Boolean) {
        // Setting the current value does nothing, so the icon, description and callback are left
        // alone and callers can sync state without an extra onMuteChanged call.
        if (this.muted != muted) {
            this.muted = muted
            iconView.setImageResource(if (muted) DrawableRes.ic_muted else DrawableRes.ic_unmuted)
            updateContentDescription()
            onMuteChanged?.invoke(muted)
        }
    }

    private fun updateContentDescription() {
        contentDescription = if (muted) mutedDescription else unmutedDescription
    }
}

/*
 * Obtains styled attributes from a possibly null AttributeSet.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Returns null for a null set; the TypedArray isn't recycled here, so the caller must recycle it.
 */
@SuppressLint("Recycle")
internal fun AttributeSet?.obtainStyled(context: Context, attrs: IntArray): TypedArray? =
    this?.let { context.obtainStyledAttributes(it, attrs) }

/*
 * Takes the system status_bar_height dimension as its own height, looked up by name on every
 * measure pass. If the platform has no such resource, the view measures to zero height. Width
 * follows the parent's spec.
 */
package com.quarinex.`fun`.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep

/**
 * 状态栏占位 View，可自动适配状态栏高度
 */
@Keep
class StatusBarPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getIdentifier returns 0 when the name is not found.
        val dimenRes = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (dimenRes > 0) {
            context.resources.getDimensionPixelSize(dimenRes)
        } else 0
        // Height is forced EXACTLY to the status bar size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}

package com.telletia.android.component.wheelindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring drawn clockwise from the top, one arc per item; an item's weight is its percentage of the
 * full ring.
 */
class WheelIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val items = mutableListOf<WheelIndicatorItem>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }
    private val bounds = RectF()

    fun setWheelIndicatorItems(wheelIndicatorItems: List<WheelIndicatorItem>) {
        items.clear()
        items.addAll(wheelIndicatorItems)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val stroke = size / 8f
        paint.strokeWidth = stroke
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + stroke / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + stroke / 2f
        bounds.set(left, top, left + size - stroke, top + size - stroke)
        var start = -90f
        for (item in items) {
            val sweep = 360f * item.weight.coerceIn(0f, 100f) / 100f
            paint.color = item.color
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }
}

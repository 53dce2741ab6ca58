/*
 * A custom View whose item list is replaced through setWheelIndicatorItems, which copies the list
 * and calls invalidate. onDraw then fits a square ring into the padded area and walks the items in
 * order. The Paint and RectF are reused across draws rather than created in onDraw.
 */
package com.telletia.android.component.wheelindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring of coloured arcs drawn clockwise from the top, one per item, each spanning its weight
 * in percent of the circle. Weights past 100 in total are cut off at the full circle.
 */
public class WheelIndicatorView extends View {
    private final List<WheelIndicatorItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public WheelIndicatorView(Context context) {
        this(context, null);
    }

    public WheelIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void setWheelIndicatorItems(List<WheelIndicatorItem> wheelIndicatorItems) {
        items.clear();
        // A null list clears the wheel.
        if (wheelIndicatorItems != null) {
            items.addAll(wheelIndicatorItems);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn until the padded area has a positive width and height.
        if (size <= 0) {
            return;
        }
        // The ring is a tenth of the square's side, so a size of 200 gives a 20-pixel stroke.
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Insetting by half the stroke keeps the stroke's outer edge inside the square.
        bounds.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);

        // -90 degrees is twelve o'clock, and drawArc sweeps clockwise from there.
        float start = -90f;
        float drawn = 0f;
        for (WheelIndicatorItem item : items) {
            // Each weight is clamped to 0 and to whatever remains of 100, then turned into
            // degrees. For example, weights 60 and 50 draw 216° and then 144°, because the second
            // is cut to 40.
            float sweep = Math.min(Math.max(item.getWeight(), 0f), 100f - drawn) * 3.6f;
            if (sweep <= 0f) {
                continue;
            }
            paint.setColor(item.getColor());
            canvas.drawArc(bounds, start, sweep, false, paint);
            start += sweep;
            drawn += sweep / 3.6f;
        }
    }
}

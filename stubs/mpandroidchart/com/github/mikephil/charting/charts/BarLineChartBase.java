// Stand-in for MPAndroidChart (com.github.mikephil.charting): the library is not served by the Maven
// registry; this copy holds only the members the app calls. Charts keep their data, axes and
// formatters and draw them plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/** Charts with an x axis and a left and right y axis; draws grid, axes, labels and data plainly. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The scale and pinch-zoom flags are only stored, since this stub has no touch handling;
     * MPAndroidChart zooms by gesture when they are on.
     */
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected int mGridBackColor = Color.rgb(240, 240, 240);

    // Plot area, worked out on each draw.
    private float left;
    private float top;
    private float right;
    private float bottom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    protected float px(float x) {
        float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        return left + (x - mXAxis.mAxisMinimum) / range * (right - left);
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return bottom - (y - axis.mAxisMinimum) / range * (bottom - top);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        notifyDataSetChanged();
        float pad = dp(10f);
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        left = pad + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset()) : 0f);
        right = getWidth() - pad - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset()) : 0f);
        top = pad;
        bottom = getHeight() - pad - (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset()) : 0f);
        if (mLegend.isEnabled()) {
            bottom -= dp(mLegend.getTextSize()) + dp(mLegend.getYOffset());
        }
        if (right <= left || bottom <= top) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackColor);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        drawAxes(canvas);
        drawData(canvas);
    }

    private float maxLabelWidth(YAxis axis) {
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width;
    }

    private void drawAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float x = px(mXAxis.mEntries[i]);
                if (x < left - 1f || x > right + 1f) {
                    continue;
                }
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(x, top, x, bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    // Only TOP is told apart here, so BOTTOM_INSIDE, TOP_INSIDE and BOTH_SIDED all
                    // draw their labels below the plot; MPAndroidChart places each one as named.
                    float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                            ? top - dp(mXAxis.getYOffset()) : bottom + dp(mXAxis.getYOffset()) + mTextPaint.getTextSize();
                    canvas.drawText(mXAxis.getFormattedLabel(i), x, y, mTextPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
                canvas.drawLine(left, y, right, y, mPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, left, Paint.Align.RIGHT, -1);
        drawYAxis(canvas, mAxisRight, right, Paint.Align.LEFT, 1);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, int side) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(align);
        mTextPaint.setColor(axis.getTextColor());
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = py(axis.mEntries[i], axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(left, y, right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(i), x + side * dp(axis.getXOffset()), y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, top, x, bottom, mPaint);
        }
    }

    /** Draws the data; charts that combine kinds choose the order. */
    protected abstract void drawData(Canvas canvas);

    protected void drawBars(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float base = py(Math.max(0f, axisFor(set).mAxisMinimum), set.getAxisDependency());
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(px(e.getX() - half), Math.min(base, py(e.getY(), set.getAxisDependency())),
                        px(e.getX() + half), Math.max(base, py(e.getY(), set.getAxisDependency())), mPaint);
                drawValue(canvas, set, e);
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData data) {
        for (ILineDataSet set : data.getDataSets()) {
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            // Points are always joined by straight segments here, unlike MPAndroidChart, whose
            // line mode can also draw stepped or cubic curves.
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY(), set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (line != null && line.isDrawFilledEnabled() && set.getEntryCount() > 0) {
                Path fill = new Path(path);
                float base = py(axisFor(set).mAxisMinimum, set.getAxisDependency());
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), base);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), base);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(line.getFillColor());
                mPaint.setAlpha(line.getFillAlpha());
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY(), set.getAxisDependency());
                if (line != null && line.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, dp(line.getCircleRadius()), mPaint);
                    if (line.isDrawCircleHoleEnabled()) {
                        // The hole is always white here, whereas MPAndroidChart uses the set's
                        // circle hole color, which is white only by default.
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(line.getCircleHoleRadius()), mPaint);
                    }
                }
                drawValue(canvas, set, e);
            }
        }
    }

    protected void drawScatter(Canvas canvas, ScatterData data) {
        mPaint.setStyle(Paint.Style.FILL);
        for (IScatterDataSet set : data.getDataSets()) {
            float size = set instanceof ScatterDataSet ? ((ScatterDataSet) set).getScatterShapeSize() : 15f;
            ScatterChart.ScatterShape shape = set instanceof ScatterDataSet
                    ? ((ScatterDataSet) set).getScatterShape() : ScatterChart.ScatterShape.SQUARE;
            float half = size / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY(), set.getAxisDependency());
                mPaint.setColor(set.getColor(i));
                // Only CIRCLE is drawn as its own shape, and every other shape becomes a filled
                // square; MPAndroidChart draws triangles, crosses and the rest as named.
                if (shape == ScatterChart.ScatterShape.CIRCLE) {
                    canvas.drawCircle(x, y, half, mPaint);
                } else {
                    canvas.drawRect(x - half, y - half, x + half, y + half, mPaint);
                }
                drawValue(canvas, set, e);
            }
        }
    }

    private YAxis axisFor(IDataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    private void drawValue(Canvas canvas, IDataSet<?> set, Entry e) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(set.getValueTextColor());
        // The raw float is printed, such as 12.0, and no value formatter is applied;
        // MPAndroidChart formats each value through the set's formatter.
        canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY(), set.getAxisDependency()) - dp(4f), mTextPaint);
    }
}

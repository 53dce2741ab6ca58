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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineRadarDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/** A spider web: one spoke per entry index, the y axis running from the centre outwards. */
public class RadarChart extends Chart<RadarData> {

    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private boolean mRotateEnabled = true;
    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public float getWebLineWidth() {
        return mWebLineWidth;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public float getWebLineWidthInner() {
        return mInnerWebLineWidth;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        // The flag is stored but never read, so touch never rotates this chart, unlike
        // MPAndroidChart, where an enabled radar chart turns under a drag.
        mRotateEnabled = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mYAxis.setSpaceBottom(0f);
        mYAxis.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        int spokes = maxEntryCount();
        mXAxis.calculate(0f, Math.max(1, spokes - 1));
    }

    private int maxEntryCount() {
        int max = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        notifyDataSetChanged();
        int spokes = maxEntryCount();
        if (spokes == 0) {
            return;
        }
        float labelSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) * 2f : 0f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - labelSpace - dp(5f);
        if (radius <= 0f) {
            return;
        }
        float range = mYAxis.mAxisRange == 0f ? 1f : mYAxis.mAxisRange;
        float slice = 360f / spokes;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        if (mWebLineWidth > 0f) {
            for (int i = 0; i < spokes; i++) {
                canvas.drawLine(cx, cy, pointX(cx, radius, slice * i), pointY(cy, radius, slice * i), mPaint);
            }
        }
        mPaint.setStrokeWidth(dp(mInnerWebLineWidth));
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        for (int j = 0; j < mYAxis.mEntryCount; j++) {
            float r = (mYAxis.mEntries[j] - mYAxis.mAxisMinimum) / range * radius;
            for (int i = 0; i < spokes; i++) {
                canvas.drawLine(pointX(cx, r, slice * i), pointY(cy, r, slice * i),
                        pointX(cx, r, slice * (i + 1)), pointY(cy, r, slice * (i + 1)), mPaint);
            }
        }
        mPaint.setAlpha(255);

        // Only the filled and outlined polygons are drawn. Value text at each point and highlights
        // are never drawn, unlike MPAndroidChart, which draws values for sets that have them
        // enabled.
        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float r = (e.getY() - mYAxis.mAxisMinimum) / range * radius;
                float x = pointX(cx, r, slice * i);
                float y = pointY(cy, r, slice * i);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            if (set instanceof LineRadarDataSet) {
                LineRadarDataSet<?> lr = (LineRadarDataSet<?>) set;
                if (lr.isDrawFilledEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(lr.getFillColor());
                    mPaint.setAlpha(lr.getFillAlpha());
                    canvas.drawPath(path, mPaint);
                    mPaint.setAlpha(255);
                }
                mPaint.setStrokeWidth(dp(lr.getLineWidth()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
        }

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(mXAxis.getTextColor());
            float r = radius + labelSpace / 2f;
            for (int i = 0; i < spokes; i++) {
                String label = mXAxis.getValueFormatter().getFormattedValue(i, mXAxis);
                canvas.drawText(label == null ? "" : label, pointX(cx, r, slice * i) + dp(mXAxis.getXOffset()),
                        pointY(cy, r, slice * i) + mTextPaint.getTextSize() / 3f + dp(mXAxis.getYOffset()), mTextPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mYAxis.getTextSize()));
            mTextPaint.setColor(mYAxis.getTextColor());
            for (int j = 0; j < mYAxis.mEntryCount; j++) {
                float r = (mYAxis.mEntries[j] - mYAxis.mAxisMinimum) / range * radius;
                canvas.drawText(mYAxis.getFormattedLabel(j), cx + dp(10f), cy - r, mTextPaint);
            }
        }
    }

    private static float pointX(float cx, float r, float angle) {
        return (float) (cx + r * Math.sin(Math.toRadians(angle)));
    }

    private static float pointY(float cy, float r, float angle) {
        return (float) (cy - r * Math.cos(Math.toRadians(angle)));
    }
}

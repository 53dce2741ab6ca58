/*
 * Draws numbered rectangles over the view, with boxes given in the coordinate space of an original
 * width and height. Callers add boxes with addPathList and empty them with allDelete. onDraw
 * scales the canvas so that the original space fills the view, then draws each box as a rounded
 * red outline with a filled red square at its top-left corner holding its 1-based index in white.
 */
package com.telletia.android.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telletia.android.R;
import com.telletia.android.util.common.CaloUtils;

import java.util.ArrayList;

/**
 * Coordinateの一覧から、Canvasに適切な位置と形の四角形と番号を描画する
 *
 */
public class CanvasView extends View {
    /**
     * Boxes in insertion order; the order fixes the numbers drawn, starting at 1.
     */
    private final ArrayList<Coordinate> coordinateList;
    private final Paint paintFrame;
    private final Paint paintFrameNumber;
    private final Paint paintText;

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(Color.TRANSPARENT);

        coordinateList = new ArrayList<>();

        paintFrame = new Paint();
        paintFrame.setColor(Color.RED);
        paintFrame.setStyle(Paint.Style.STROKE);
        paintFrame.setAntiAlias(true);
        paintFrame.setStrokeWidth(10.0F);

        paintFrameNumber = new Paint();
        paintFrameNumber.setColor(Color.RED);

        paintText = new Paint();
        paintText.setColor(Color.WHITE);
        // Initial text size; onDraw replaces it with a scaled size.
        paintText.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_15));
        paintText.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * rectangle座標を追加する
     *
     * @param minX 四角形の左角のX座標を表す
     * @param minY 四角形の左角のY座標を表す
     * @param maxX 四角形の右角のX座標を表す
     * @param maxY 四角形の右角のY座標を表す
     * @param originalX 元の横幅を表す
     * @param originalY 元の縦幅を表す
     */
    public void addPathList(int minX, int minY, int maxX, int maxY, float originalX, float originalY) {
        Coordinate coordinate = new Coordinate(minX, minY, maxX, maxY, originalX, originalY);
        // Nothing here redraws the view, so a new box appears on the next draw.
        this.coordinateList.add(coordinate);
    }

    /**
     * coordinateListを空にする
     */
    public void allDelete() {
        this.coordinateList.clear();
    }

    /**
     * 適切な位置と形の四角形をCanvasに追加する
     */
    @Override protected void onDraw(Canvas canvas) {
        // Counts the boxes drawn so far; it is incremented inside drawText, so the first label is
        // 1.
        int position = 0;

        for (Coordinate coordinate : coordinateList) {
            // Ratio of original width to view width, e.g. 1080 / 540 = 2.0; computed per box from
            // that box's originalX.
            final float scale = Coordinate.getOriginalX(coordinate) / (float) getWidth();
            // Paint sizes and the canvas transform are set from the first box only; later boxes
            // reuse them and differ only through scale in their number square.
            if (position == 0) {
                paintFrame.setStrokeWidth(10.0F * scale);
                paintFrameNumber.setStrokeWidth(10.0F * scale);
                paintText.setStrokeWidth(10.0F * scale);
                paintText.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_15) * scale);

                // Maps original space onto the view: with scale 2.0 the canvas shrinks by 0.5, so
                // the 10 * 2 = 20 stroke still shows as 10 pixels.
                canvas.scale((float) getWidth() / Coordinate.getOriginalX(coordinate),
                        (float) getHeight() / Coordinate.getOriginalY(coordinate));
            }

            float minX = coordinate.getMinX();
            float minY = coordinate.getMinY();
            float maxX = coordinate.getMaxX();
            float maxY = coordinate.getMaxY();

            int size = getResources().getDimensionPixelSize(R.dimen.feature_size_2);
            RectF rect = new RectF(minX, minY, maxX, maxY);
            canvas.drawRoundRect(rect, size, size, paintFrame);

            // The number square's side is feature_size_16 times scale, so it keeps the same
            // on-screen size at any original width.
            float number_min_x = minX + (getResources().getDimensionPixelSize(R.dimen.feature_size_16) * scale);
            float number_min_y = minY + (getResources().getDimensionPixelSize(R.dimen.feature_size_16) * scale);
            canvas.drawRect(minX, minY, number_min_x, number_min_y, paintFrameNumber);

            // The centred label sits at 1/2.25 of the square's width, with its baseline one fifth
            // of the height above the bottom: for a 32-unit square, x = minX + 14.2 and y = minY +
            // 25.6.
            canvas.drawText(CaloUtils.convertToString(Integer.valueOf(++position)), ((number_min_x - minX) / 2.25F) + minX, number_min_y - ((number_min_y - minY) / 5.0F), paintText);
        }
    }

    /**
     * Coordinateを表し、XYの位置と大きさを表す
     *
     */
    private static class Coordinate {
        /**
         * Corners are whole numbers in original coordinates; originalX and originalY are the width
         * and height of that space.
         */
        private final int minX;
        private final int minY;
        private final int maxX;
        private final int maxY;
        private final float originalX;
        private final float originalY;

        /**
         * @param minX 四角形の左角のX座標を表す
         * @param minY 四角形の左角のY座標を表す
         * @param maxX 四角形の右角のX座標を表す
         * @param maxY 四角形の右角のY座標を表す
         * @param originalX 元の横幅を表す
         * @param originalY 元の縦幅を表す
         */
        Coordinate(int minX, int minY, int maxX, int maxY, float originalX, float originalY) {
            this.minX = minX;
            this.minY = minY;
            this.maxX = maxX;
            this.maxY = maxY;
            this.originalX = originalX;
            this.originalY = originalY;
        }

        static float getOriginalX(Coordinate coordinate) {
            return coordinate.originalX;
        }

        static float getOriginalY(Coordinate coordinate) {
            return coordinate.originalY;
        }

        int getMinX() {
            return this.minX;
        }

        int getMinY() {
            return this.minY;
        }

        int getMaxX() {
            return this.maxX;
        }

        int getMaxY() {
            return this.maxY;
        }
    }
}

/*
 * Waveform view for audio levels, drawn as rounded bars around a vertical center line. Bars left
 * of center take their heights from the 32 values in levels, the entry at the last index being
 * drawn nearest the center. Bars right of center all have a fixed low height. startAnimating and
 * stopAnimating post or remove a t_2 frame callback on the Choreographer; the running flag makes
 * both calls idempotent. Detaching stops the callback, and attaching starts it again when any
 * level is above 0.05.
 */
package com.selviro.ai.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import androidx.databinding.t_2;

import app.picture.DensityUtils2;

public class PcmVisualizerView extends View {

    /**
     * Levels are treated as fractions of the usable half-height; values at or below 0.05 are drawn
     * at the 0.05 minimum.
     */
    public final float[] levels = new float[32];
    public final Paint fillPaint;
    public final Paint centerLinePaint;
    public final Paint dimPaint;
    public final Paint linePaint;
    public final Paint dotOutlinePaint;
    public final Paint dotFillPaint;
    public final RectF barRect = new RectF();
    public float barCornerRadius = 4f;
    public float barSpacing = 0f;
    public boolean running = false;
    public final t_2 frameCallback;
    public boolean frozen = false; // 是否冻结动画
    public int barColor = Color.BLUE; // 默认波形条颜色

    public PcmVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(barColor);
        fillPaint.setStyle(Paint.Style.FILL);

        centerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerLinePaint.setColor(barColor);
        centerLinePaint.setStyle(Paint.Style.STROKE);
        centerLinePaint.setStrokeWidth(DensityUtils2.dpToPx(getContext(), 2)); // 使中轴线更粗
        centerLinePaint.setAlpha(180);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(barColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils2.dpToPx(getContext(), 1));
        linePaint.setAlpha(150);

        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(barColor); // 设置波形条颜色
        dimPaint.setStyle(Paint.Style.FILL);
        dimPaint.setAlpha(100); // 调整透明度

        dotOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotOutlinePaint.setColor(barColor); // 设置中轴点外边框颜色
        dotOutlinePaint.setStyle(Paint.Style.STROKE);
        dotOutlinePaint.setStrokeWidth(DensityUtils2.dpToPx(getContext(), 3)); // 设置外框粗细

        dotFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotFillPaint.setColor(Color.WHITE); // 中轴点里面填充颜色
        dotFillPaint.setStyle(Paint.Style.FILL);

        // 默认使用 4dp 角标
        barCornerRadius = 4 * context.getResources().getDisplayMetrics().density;
        barSpacing = barCornerRadius; // 将间距设置为圆角大小

        // 增加上下边距，确保点和线不会被裁剪
        float dotRadius = DensityUtils2.dpToPx(context, 3) * 2; // 标记点最大半径
        float lineWidth = DensityUtils2.dpToPx(context, 3); // 线条宽度
        // The vertical padding equals the largest dot radius plus half a line width plus 1 dp, so
        // the end dots and boundary lines drawn on the padding edges are not clipped.
        int verticalPadding = (int) (dotRadius + lineWidth / 2 + DensityUtils2.dpToPx(context, 1)); // 上下边距
        setPadding(0, verticalPadding, 0, verticalPadding); // 上下设置边距
        frameCallback = new t_2(1, this);
    }

    public final void setBarColor(int color) {
        this.barColor = color;
        fillPaint.setColor(color);
        centerLinePaint.setColor(color);
        // Paint.setColor also replaces the alpha, so each translucent paint needs its alpha set
        // again after the color changes.
        centerLinePaint.setAlpha(180);
        linePaint.setColor(color);
        linePaint.setAlpha(150);
        dimPaint.setColor(color);
        dimPaint.setAlpha(100);
        dotOutlinePaint.setColor(color);
        invalidate();
    }

    /** The names the call-record and card-record screens use. */
    public final void setColor(int color) {
        setBarColor(color);
    }

    public final void setWaveColor(int color) {
        setBarColor(color);
    }

    public final void startAnimating() {
        // Without this guard, a second call would post the frame callback twice.
        if (running) return;
        running = true;
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    public final void stopAnimating() {
        if (!running) return;
        running = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 如果当前是非零态则回到动画
        for (float v : levels) {
            // Only a level above the 0.05 floor counts as active; an all-quiet view stays idle
            // when reattached.
            if (v > 0.05f) {
                startAnimating();
                break;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimating();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int w = getWidth();
        final int h = getHeight();
        // Nothing is drawn before the view has a size.
        if (w <= 0 || h <= 0) return;

        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        // 以中点为原点
        final float centerX = w / 2f;
        final float centerY = h / 2f;
        // Bars can reach 90% of half the height, so a level of 1 on a 200 px view gives a
        // half-height of 90 px.
        final float verticalScale = centerY * 0.9f; // 使用90%的高度，留出更多空间

        // 画上下边界线，考虑padding
        canvas.drawLine(0, paddingTop, w, paddingTop, linePaint);
        canvas.drawLine(0, h - paddingBottom, w, h - paddingBottom, linePaint);

        // 绘制中轴线
        canvas.drawLine(centerX, paddingTop, centerX, h - paddingBottom, centerLinePaint);
        float dotRadius = DensityUtils2.dpToPx(getContext(), 3);
        float dotOutlineRadius = dotRadius * 1.5f; // 外框更大

        // 上下两端都绘制小圆点标记
        canvas.drawCircle(centerX, paddingTop, dotRadius, dotFillPaint); // 上端白色填充
        canvas.drawCircle(centerX, paddingTop, dotOutlineRadius, dotOutlinePaint); // 上端边框

        canvas.drawCircle(centerX, h - paddingBottom, dotRadius, dotFillPaint); // 下端白色填充
        canvas.drawCircle(centerX, h - paddingBottom, dotOutlineRadius, dotOutlinePaint); // 下端边框

        // 使用中点作为原点，2dp 线条间隔
        final float edgeMarginPx = DensityUtils2.dpToPx(getContext(), 8); // 使用边距

        // 计算左侧和右侧区域可以容纳的线条数
        float leftAreaWidth = centerX - edgeMarginPx - (barSpacing / 2);
        float rightAreaWidth = w - centerX - edgeMarginPx - (barSpacing / 2);

        // 计算可以容纳的线条数（考虑线宽和间距）
        final float lineWidthPx = DensityUtils2.dpToPx(getContext(), 2); // 大约2dp线宽
        float spacingPx = DensityUtils2.dpToPx(getContext(), 2); // 固定2dp间距

        // 使用间距和线宽来计算步进
        float leftStep = lineWidthPx + spacingPx;
        // Bar count is the area width over the 2 dp + 2 dp step, clamped to between 1 and 32: a
        // 100 px area with an 8 px step gives 12 bars.
        int leftHistoryCount = Math.max(1, Math.min(levels.length, (int) (leftAreaWidth / leftStep)));

        // 使用间距和线宽来计算步进
        float rightStep = lineWidthPx + spacingPx;
        int rightHistoryCount = Math.max(1, Math.min(levels.length, (int) (rightAreaWidth / rightStep)));

        // 调整步进，使历史记录均匀分布在可用空间中
        float adjustedLeftStep = leftHistoryCount > 1 ? leftAreaWidth / (leftHistoryCount - 0.6f) : leftAreaWidth;
        float adjustedRightStep = rightHistoryCount > 1 ? rightAreaWidth / (rightHistoryCount - 0.6f) : rightAreaWidth;

        // 计算线条宽度（减去间距）
        float leftLineWidth = adjustedLeftStep * 0.4f; // 使用步进的40%作为线条宽度
        float rightLineWidth = adjustedRightStep * 0.4f;

        // --- 历史波：从中点向左推进 ---
        for (int i = 0; i < leftHistoryCount; i++) {
            // 线性映射到历史数据的下标
            int levelIndex;
            if (leftHistoryCount == 1) {
                levelIndex = levels.length - 1;
            } else {
                float ratio = (float) i / (leftHistoryCount - 1);
                // Linear map from bar position to level index: with 12 bars, i = 0 reads index 31,
                // i = 11 reads index 0, and i = 6 gives ratio 6/11, so 31 - (int) 16.9 = 15.
                levelIndex = levels.length - 1 - (int) (ratio * (levels.length - 1));
            }

            if (levelIndex < 0) levelIndex = 0;
            if (levelIndex >= levels.length) levelIndex = levels.length - 1;

            float v = levels[levelIndex];
            float halfHeight = (v <= 0.05f ? 0.05f * verticalScale : v * verticalScale);

            // 从中点向左排列，使用计算出的步进
            float rightBarPos = centerX - (barSpacing / 2) - i * adjustedLeftStep; // 左侧条形的右端位置
            float leftBarPos = rightBarPos - leftLineWidth; // 左侧条形的左端位置

            // 确保不超出左边界
            if (leftBarPos < edgeMarginPx) {
                leftBarPos = edgeMarginPx;
                rightBarPos = leftBarPos + leftLineWidth;
            }

            barRect.set(leftBarPos, centerY - halfHeight, rightBarPos, centerY + halfHeight);
            canvas.drawRoundRect(barRect, barCornerRadius, barCornerRadius, fillPaint);
        }

        // --- 右侧条形（固定高度 + 微调宽度） ---
        float rightBarHeight = 0.05f * verticalScale; // 固定高度

        for (int i = 0; i < rightHistoryCount; i++) {
            // 从中点向右排列
            float leftPos = centerX + (barSpacing / 2) + i * adjustedRightStep;
            float rightPos = leftPos + rightLineWidth; // 使用调整后的右侧线条宽度

            // 确保不超出右边界
            if (rightPos > w - edgeMarginPx) {
                rightPos = w - edgeMarginPx;
                leftPos = rightPos - rightLineWidth;
            }

            barRect.set(
                    leftPos,
                    centerY - rightBarHeight,
                    rightPos,
                    centerY + rightBarHeight
            );

            canvas.drawRoundRect(barRect, barCornerRadius, barCornerRadius, dimPaint);
        }
    }
}

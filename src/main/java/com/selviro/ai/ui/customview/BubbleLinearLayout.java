/*
 * LinearLayout that draws its own chat-bubble background: a rounded rectangle with a triangular
 * arrow on the left or right edge. The constructor reads colors, stroke, corner and arrow sizes
 * from styled attributes, prepares fill and stroke paints, and widens the padding on the arrow
 * side so children stay clear of the arrow. onDraw rebuilds one shared Path on each draw, flips
 * the arrow side in right-to-left layouts, fills the path, and strokes it only when a visible
 * stroke is set.
 */
package com.selviro.ai.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;

import styleable.CustomViewAttrs;

/**
 * <p>
 * 聊天气泡LinearLayout
 * </p>
 */
public class BubbleLinearLayout extends LinearLayout {

    /** 三角箭头方向 */
    @IntDef(flag = false, value = {Direction.LEFT, Direction.RIGHT})
    public @interface Direction {
        /** 左箭头 */
        int LEFT = 0;
        /** 右箭头 */
        int RIGHT = 1;
    }

    /**
     * Both paints and the path are reused by every onDraw; the path is reset at the start of each
     * draw.
     */
    public final Paint mFillPaint;
    public final Paint mStrokePaint;
    public final Path mBubblePath;
    /**
     * 填充色
     */
    public int mFillColor = Color.WHITE;
    /**
     * 边框颜色
     */
    public int mStrokeColor = Color.TRANSPARENT;
    /**
     * 边框粗细
     */
    public float mStrokeWidth = 0;
    /**
     * 圆角半径
     */
    public float mRadius = 24;
    /**
     * 三角箭头的宽度
     */
    public float mArrowWidth = 18;
    /**
     * 三角箭头的高度
     */
    public float mArrowHeight = 36;
    /**
     * 三角箭头的位置
     */
    public float mArrowPos = 36;
    /** 三角箭头是否居中，如果{@code true}则{@link #mArrowPos}无效 */
    public boolean mArrowCenter = true;
    /**
     * 拐角弧度
     */
    public float mCornerRadius = 8;
    /**
     * 三角箭头方向
     */
    @Direction
    public int mArrowDirection = Direction.LEFT;

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // LinearLayout skips onDraw by default, so this is required for the bubble to be painted
        // at all.
        setWillNotDraw(false);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBubblePath = new Path();
        if (attrs != null) {
            // Each attribute is read by its index in CustomViewAttrs.BUBBLE_LAYOUT; when an
            // attribute is absent, the field keeps its initial value.
            TypedArray ta = context.obtainStyledAttributes(attrs, CustomViewAttrs.BUBBLE_LAYOUT);
            mFillColor = ta.getColor(0, mFillColor);
            mStrokeColor = ta.getColor(2, mStrokeColor);
            mStrokeWidth = ta.getDimension(3, mStrokeWidth);
            mRadius = ta.getDimension(1, mRadius);
            mArrowWidth = ta.getDimension(9, mArrowWidth);
            mArrowHeight = ta.getDimension(6, mArrowHeight);
            mArrowPos = ta.getDimension(7, mArrowPos);
            mArrowCenter = ta.getBoolean(4, mArrowCenter);
            mCornerRadius = ta.getDimension(8, mCornerRadius);
            //noinspection WrongConstant
            mArrowDirection = ta.getInt(5, mArrowDirection);
            ta.recycle();
        }
        mFillPaint.setColor(mFillColor);
        mFillPaint.setStyle(Paint.Style.FILL);
        // CornerPathEffect also rounds the sharp joints of the path, including the arrow tip and
        // its base corners, by mCornerRadius; zero leaves them sharp.
        if (mCornerRadius > 0) {
            mFillPaint.setPathEffect(new CornerPathEffect(mCornerRadius));
        }
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        if (mCornerRadius > 0) {
            mStrokePaint.setPathEffect(new CornerPathEffect(mCornerRadius));
        }
        // 根据三角方向设置左padding或者右padding
        int paddingStart = getPaddingStart();
        int paddingTop = getPaddingTop();
        int paddingEnd = getPaddingEnd();
        int paddingBottom = getPaddingBottom();
        if (mArrowDirection == Direction.LEFT) {
            setPaddingRelative((int) (paddingStart + mArrowWidth), paddingTop, paddingEnd, paddingBottom);
        } else {
            setPaddingRelative(paddingStart, paddingTop, (int) (paddingEnd + mArrowWidth), paddingBottom);
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // LEFT and RIGHT mean start and end: in a right-to-left layout they are swapped, so the
        // arrow sits on the side where the padding was widened.
        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int arrowDirection;
        if (isRtl) {
            if (mArrowDirection == Direction.LEFT) {
                arrowDirection = Direction.RIGHT;
            } else {
                arrowDirection = Direction.LEFT;
            }
        } else {
            arrowDirection = mArrowDirection;
        }

        if (arrowDirection == Direction.LEFT) {
            // The path is inset by half the stroke width so a stroke centered on the path stays
            // inside the view.
            float strokeWidth = mStrokeWidth / 2;
            float viewWidth = getWidth() - strokeWidth;
            float viewHeight = getHeight() - strokeWidth;

            mBubblePath.reset();
            // 绘制方向，从上边框左起点开始（即拐角弧度结束的位置），顺时针绘制
            // 1、移动起点位置
            float top = strokeWidth;
            // The body starts mArrowWidth in from the left edge, because that strip holds the
            // arrow; the path begins where the top-left corner arc ends.
            float left = strokeWidth + mArrowWidth + mRadius;
            mBubblePath.moveTo(left, top);
            // 2、绘制上边框的线
            float pos = viewWidth - mRadius;
            mBubblePath.lineTo(pos, top);
            // 3、绘制右上方拐角弧度
            RectF rectF = new RectF(viewWidth - 2 * mRadius, strokeWidth, viewWidth, strokeWidth + 2 * mRadius);
            // The arc sweeps 90 degrees clockwise from the top (270) to the right (0), a quarter
            // circle of radius mRadius in the top-right corner.
            mBubblePath.arcTo(rectF, 270, 90);

            // 4、绘制右边框的线
            pos = viewHeight - mRadius;
            mBubblePath.lineTo(viewWidth, pos);
            // 5、绘制右下方拐角弧度
            rectF = new RectF(viewWidth - 2 * mRadius, viewHeight - 2 * mRadius, viewWidth, viewHeight);
            mBubblePath.arcTo(rectF, 0, 90);
            // 6、绘制下边框的线
            pos = strokeWidth + mArrowWidth + mRadius;
            mBubblePath.lineTo(pos, viewHeight);
            // 7、绘制左下方拐角弧度
            pos = strokeWidth + mArrowWidth;
            rectF = new RectF(pos, viewHeight - 2 * mRadius, pos + 2 * mRadius, viewHeight);
            mBubblePath.arcTo(rectF, 90, 90);

            // 8、绘制左边框的线，顺带绘制三角形
            // 计算三角位置
            float triPosTop, triPosBottom;
            if (mArrowCenter) {
                // Centered case, for example view height 200, no stroke, mArrowHeight 36:
                // triPosTop = (200 - 36) / 2 = 82 and triPosBottom = 118.
                triPosTop = strokeWidth + (viewHeight - strokeWidth - mArrowHeight) / 2;
                triPosBottom = triPosTop + mArrowHeight;
            } else {
                // The arrow top is capped so the arrow ends above the bottom corner, then raised
                // to at least below the top corner. Example with mRadius 24, mArrowHeight 36 and
                // no stroke: mArrowPos 36 and height 100 gives min(36, 40) = 36; height 70 gives
                // min(36, 10) = 10, raised to 24.
                triPosTop = Math.min(mArrowPos, viewHeight - mRadius - mArrowHeight);
                if (triPosTop < mRadius + strokeWidth) {
                    triPosTop = mRadius + strokeWidth;
                }
                triPosBottom = triPosTop + mArrowHeight;
            }
            // 三角箭头，从下到上绘制，箭头在三角形中央的左边
            left = strokeWidth + mArrowWidth;
            // The path runs clockwise, so on the left edge it travels upward: to the arrow's lower
            // base, out to the tip at the left edge at mid-arrow height, back to the upper base.
            mBubblePath.lineTo(left, triPosBottom);

            top = triPosTop + mArrowHeight / 2;
            left = strokeWidth;
            mBubblePath.lineTo(left, top);
            left = strokeWidth + mArrowWidth;
            mBubblePath.lineTo(left, triPosTop);

            // After the arrow the left edge continues up to where the top-left arc begins.
            top = strokeWidth + mRadius;
            mBubblePath.lineTo(left, top);

            // 9、绘制左上方拐角弧度
            left = strokeWidth + mArrowWidth;
            rectF = new RectF(left, strokeWidth, left + 2 * mRadius, strokeWidth + 2 * mRadius);
            mBubblePath.arcTo(rectF, 180, 90);
        } else {
            float strokeWidth = mStrokeWidth / 2;
            float viewWidth = getWidth() - strokeWidth;
            float viewHeight = getHeight() - strokeWidth;

            mBubblePath.reset();
            // 绘制方向，从上边框左起点开始（即拐角弧度结束的位置），顺时针绘制
            // 1、移动起点位置
            float top = strokeWidth;
            // With the arrow on the right, the body starts at the left edge and ends mArrowWidth
            // before the right edge.
            float left = strokeWidth + mRadius;
            mBubblePath.moveTo(left, top);
            // 2、绘制上边框的线
            float pos = viewWidth - mArrowWidth - mRadius;
            mBubblePath.lineTo(pos, top);
            // 3、绘制右上方拐角弧度
            RectF rectF = new RectF(viewWidth - mArrowWidth - 2 * mRadius, strokeWidth, viewWidth - mArrowWidth,
                    strokeWidth + 2 * mRadius);
            mBubblePath.arcTo(rectF, 270, 90);

            // 4、绘制右边框的线，顺带绘制三角形
            // 计算三角位置
            float triPosTop, triPosBottom;
            if (mArrowCenter) {
                triPosTop = strokeWidth + (viewHeight - strokeWidth - mArrowHeight) / 2;
                triPosBottom = triPosTop + mArrowHeight;
            } else {
                triPosTop = Math.min(mArrowPos, viewHeight - mRadius - mArrowHeight);
                if (triPosTop < mRadius + strokeWidth) {
                    triPosTop = mRadius + strokeWidth;
                }
                triPosBottom = triPosTop + mArrowHeight;
            }
            // 三角箭头，从上到下绘制，箭头在三角形中央的右边
            top = triPosTop;
            left = viewWidth - mArrowWidth;
            mBubblePath.lineTo(left, top);

            top = triPosTop + mArrowHeight / 2;
            left = viewWidth;
            mBubblePath.lineTo(left, top);
            top = triPosBottom;
            left = viewWidth - mArrowWidth;
            mBubblePath.lineTo(left, top);
            top = viewHeight - mRadius;
            mBubblePath.lineTo(left, top);

            // 5、绘制右下方拐角弧度
            left = viewWidth - mArrowWidth;
            rectF = new RectF(left - 2 * mRadius, viewHeight - 2 * mRadius, left, viewHeight);
            mBubblePath.arcTo(rectF, 0, 90);
            // 6、绘制下边框的线
            pos = strokeWidth + mRadius;
            mBubblePath.lineTo(pos, viewHeight);
            // 7、绘制左下方拐角弧度
            pos = strokeWidth;
            rectF = new RectF(pos, viewHeight - 2 * mRadius, pos + 2 * mRadius, viewHeight);
            mBubblePath.arcTo(rectF, 90, 90);

            // 8、绘制左边框的线
            pos = strokeWidth + mRadius;
            mBubblePath.lineTo(strokeWidth, pos);
            // 9、绘制左上方拐角弧度
            rectF = new RectF(strokeWidth, strokeWidth, strokeWidth + 2 * mRadius, strokeWidth + 2 * mRadius);
            mBubblePath.arcTo(rectF, 180, 90);
        }

        // Closing joins the last arc's end back to the starting point on the top edge.
        mBubblePath.close();

        canvas.drawPath(mBubblePath, mFillPaint);
        // The stroke is drawn over the fill only when it has a width and a color that is not
        // transparent.
        if (mStrokeWidth > 0 && mStrokeColor != Color.TRANSPARENT) {
            canvas.drawPath(mBubblePath, mStrokePaint);
        }
    }
}

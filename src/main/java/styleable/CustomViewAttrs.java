package styleable;

import com.selviro.ai.R;

/**
 * The attribute arrays the AI module's custom views read with obtainStyledAttributes; each is in
 * ascending id order, and the index of an entry is the index the view reads it at.
 */
public final class CustomViewAttrs {
    public static final int[] BUBBLE_LAYOUT = {R.attr.fillColor, R.attr.radius, R.attr.strokeColor,
            R.attr.strokeWidth, R.attr.arrowCenter, R.attr.arrowDirection, R.attr.arrowHeight,
            R.attr.arrowPosition, R.attr.cornerRadius, R.attr.arrowWidth};

    public static final int[] CIRCLE_PROGRESS = {R.attr.decimalPlaces, R.attr.gapAngle,
            R.attr.animationDuration, R.attr.clockwise, R.attr.showDecimal, R.attr.roundCap,
            R.attr.showText, R.attr.circleProgressReserved1, R.attr.fillColor,
            R.attr.circleProgressReserved2, R.attr.progressColor, R.attr.trackColor, R.attr.radius,
            R.attr.strokeWidth, R.attr.startAngle, R.attr.textColor, R.attr.textSize,
            R.attr.drawEnabled};

    private CustomViewAttrs() {
    }
}

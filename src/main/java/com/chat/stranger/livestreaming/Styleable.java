package com.chat.stranger.livestreaming;

/**
 * Attribute sets read with obtainStyledAttributes. RippleBackground: colour, duration, radius,
 * ripple count, scale, stroke width, style, at indices 0 to 6.
 */
public final class Styleable {
    public static final int[] RippleBackground = R.styleable.RippleBackground;
}

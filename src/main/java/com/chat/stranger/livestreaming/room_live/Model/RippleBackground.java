/*
 * Draws concentric circles in the centre of a relative layout and animates them outward like
 * ripples. init reads size, colour, count and timing from XML attributes, adds one circle view per
 * ripple, and builds three endless animators for each: scale X, scale Y and fade. Each circle
 * starts one delay of duration divided by count after the one before, so the ripples are spread
 * over one cycle. The circles draw with the paint and stroke width held by the outer view.
 */
package com.chat.stranger.livestreaming.room_live.Model;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.chat.stranger.livestreaming.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout
{
    public int rippleDuration, rippleCount;
    public float rippleRadius, rippleScale, rippleStrokeWidth;
    public int rippleColor, rippleStyle, rippleDelay;
    public Paint paint;
    public AnimatorSet animatorSet;
    public ArrayList<Animator> animators;
    public LayoutParams layoutParams;
    public ArrayList<RippleView> rippleViews = new ArrayList<>();


    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) return;

        if (null == attrs) {
            // Only the XML-inflation constructor exists, and a null attribute set is rejected.
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, getResources().getColor(R.color.rippelColor));
        rippleStrokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth, getResources().getDimension(R.dimen.rippleStrokeWidth));
        rippleRadius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, getResources().getDimension(R.dimen.rippleRadius));
        rippleDuration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        rippleCount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        rippleScale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 6.0f);
        rippleStyle = typedArray.getInt(R.styleable.RippleBackground_rb_type, 0);

        typedArray.recycle();


        // This is the integer spacing between ripple starts. With the defaults, 3000 / 6 = 500 ms,
        // so ripples begin at 0, 500, and so on up to 2500 ms.
        rippleDelay = rippleDuration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // Type 0 means filled circles, so the stroke width is zeroed and adds nothing to the view
        // size or the drawn radius.
        if (rippleStyle == 0) {
            rippleStrokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else
            paint.setStyle(Paint.Style.STROKE);



        paint.setColor(rippleColor);

        // Each ripple view is a square whose side is twice the radius plus stroke. For example,
        // radius 64 px and stroke 2 px give 132 px.
        layoutParams = new LayoutParams((int) (2 * (rippleRadius + rippleStrokeWidth)),
                (int) (2 * (rippleRadius + rippleStrokeWidth)));
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);

        // Animation

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());


        animators = new ArrayList<>();

        for (int i = 0; i < rippleCount; i++) {
            RippleView rippleView = new RippleView(getContext());
            addView(rippleView, layoutParams);
            rippleViews.add(rippleView);

            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, rippleScale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // Ripple i waits i × rippleDelay before its first cycle, and RESTART mode then loops
            // it with no gap.
            scaleXAnimator.setStartDelay(i * rippleDelay);
            scaleXAnimator.setDuration(rippleDuration);
            animators.add(scaleXAnimator);


            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, rippleScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            scaleYAnimator.setDuration(rippleDuration);
            animators.add(scaleYAnimator);


            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * rippleDelay);
            alphaAnimator.setDuration(rippleDuration);
            animators.add(alphaAnimator);


        }

        // The set is only built here; starting animatorSet runs all the animators together, each
        // after its own start delay.
        animatorSet.playTogether(animators);
    }

    public class RippleView extends View {

        public RippleView(Context context) {
            super(context);
            // Each circle starts hidden, so it does not show until it is made visible.
            this.setVisibility(View.INVISIBLE);
        }


        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the shorter side. The circle is centred in the view and shrunk by
            // the stroke width so a stroked edge stays inside the bounds.
            int radius = (Math.min(getWidth(), getHeight()) / 2);
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint);
        }
    }
}

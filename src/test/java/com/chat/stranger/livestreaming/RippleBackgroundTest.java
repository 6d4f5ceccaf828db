/*
 * Builds RippleBackground from two attribute sets and checks the ripple count, paint, child size
 * and delay that each produces.
 */
package com.chat.stranger.livestreaming;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;

import com.chat.stranger.livestreaming.room_live.Model.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RippleBackground is a View, so it needs the Robolectric runner for its Context and attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class RippleBackgroundTest {

    @Test
    public void buildsRipplesFromItsAttributesAndFillIgnoresTheStroke() {
        RippleBackground stroke = new RippleBackground(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rb_color, "#ff0000")
                .addAttribute(R.attr.rb_duration, "3000")
                .addAttribute(R.attr.rb_radius, "10px")
                .addAttribute(R.attr.rb_rippleAmount, "3")
                .addAttribute(R.attr.rb_strokeWidth, "4px")
                .addAttribute(R.attr.rb_type, "strokeRipple")
                .build());
        // Three ripples from rb_rippleAmount, a red colour from "#ff0000", and a STROKE style from
        // "strokeRipple".
        assertEquals(3, stroke.rippleViews.size());
        assertEquals(0xffff0000, stroke.paint.getColor());
        assertEquals(Paint.Style.STROKE, stroke.paint.getStyle());
        // 28 is 2 × (10 + 4): twice the radius plus the stroke width. rippleDelay 1000 is the 3000
        // ms duration split over 3 ripples.
        assertEquals(28, stroke.layoutParams.width);
        assertEquals(1000, stroke.rippleDelay);

        RippleBackground fill = new RippleBackground(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rb_radius, "10px")
                .addAttribute(R.attr.rb_strokeWidth, "4px")
                .build());
        // With no type or amount given, the view builds six ripples with a FILL style. Its width
        // of 20 is 2 × 10, so the 4px stroke does not count for a fill.
        assertEquals(6, fill.rippleViews.size());
        assertEquals(Paint.Style.FILL, fill.paint.getStyle());
        assertEquals(20, fill.layoutParams.width);
    }
}

/*
 * Sizes a FrameLayout so its height follows its width: the constructor reads a ratio attribute
 * once, and onMeasure turns it into an exact height before FrameLayout measures its children.
 */
package com.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ikeyboard.theme.couple.kiss.R;

/** A FrameLayout whose height is its width times the ratio attribute (when ratio > 0). */
public class RatioFrameLayout extends FrameLayout {

    /**
     * Height-to-width factor. It is 0 when the attribute is absent, and any value of 0 or less
     * leaves measuring to FrameLayout.
     */
    private float ratio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
        ratio = a.getFloat(R.styleable.RatioView_ratio, 0f);
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The cast truncates toward zero: width 400 with ratio 0.75 gives 300, and width 101
            // with ratio 0.5 gives 50. The spec's size is taken whatever its mode.
            int height = (int) (width * ratio);
            // Both specs are EXACTLY, so the frame and its children measure against this fixed box
            // whatever modes the parent passed.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

package com.bralerix.plugin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shows the platform's pressed-state ripple over its own background. */
public class RippleTextView extends TextView {

    public RippleTextView(Context context) {
        this(context, null);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // View.setForeground exists from API 23; older devices just get no ripple.
        if (Build.VERSION.SDK_INT >= 23) {
            // Reads the theme's selectable-item background attribute to use as the ripple.
            TypedArray a = context.obtainStyledAttributes(
                    new int[] {android.R.attr.selectableItemBackground});
            Drawable ripple = a.getDrawable(0);
            // The TypedArray is recycled as soon as the drawable is read and must not be used
            // after this.
            a.recycle();
            // A theme without the attribute gives null, and the foreground stays unset.
            if (ripple != null) {
                setForeground(ripple);
            }
        }
    }
}

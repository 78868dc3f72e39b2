// Stand-in for the design library CoordinatorLayout, written for this project (not the real
// library). It is a plain FrameLayout without behaviors.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout, not ViewGroup as the library class does, and has no three-argument
 * constructor.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

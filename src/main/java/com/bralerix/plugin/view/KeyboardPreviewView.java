package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain container for the keyboard preview: background, strip, keys and key popup. */
public class KeyboardPreviewView extends FrameLayout {

    /**
     * There are only constructors, so children are laid out exactly as in a FrameLayout.
     */
    public KeyboardPreviewView(Context context) {
        super(context);
    }

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds the splash fragment to the content view only on first creation. After a restore, the
 * fragment manager has already put the earlier fragment back.
 */
package com.bralerix.ui.entry.splash;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher: puts the splash on screen.
 */
public class SplashActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SplashFragment())
                    .commit();
        }
    }
}

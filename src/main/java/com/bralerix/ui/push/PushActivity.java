/*
 * Turns a push's JSON extra into a promotion screen. Blank or unparsable data sends the user
 * straight home. Otherwise the app name, description, icon and screenshot load, and continue hands
 * the push to the cross-promotion launcher before going home. Every exit goes through openHome,
 * which starts home and finishes this screen.
 */
package com.bralerix.ui.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bralerix.ui.home.HomeActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ikeyboard.theme.couple.kiss.R;
import com.smartcross.app.SmartCrossLauncher;
import com.smartcross.app.model.PushMsgContentSmartCrossList;

import app.ui.binding.PushActivityBinding;

import kotlin.text.StringsKt;

/**
 * Shows the app a push promotes; continue opens its store page, close leads home.
 */
public class PushActivity extends Activity {

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Carries the raw push JSON, unparsed, under the data extra.
         */
        public static void launch(Activity activity, String data) {
            Intent intent = new Intent(activity, PushActivity.class);
            intent.putExtra("data", data);
            activity.startActivity(intent);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The push JSON as its model; null for a blank or broken one.
         */
        public static PushMsgContentSmartCrossList parsePushData(String data) {
            // Null, empty and whitespace-only strings all count as no push.
            if (data == null || StringsKt.isBlank(data)) {
                return null;
            }
            try {
                return new Gson().fromJson(data, PushMsgContentSmartCrossList.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMsgContentSmartCrossList push = Companion.parsePushData(getIntent().getStringExtra("data"));
        if (push == null) {
            openHome();
            // Returning here keeps the layout from being inflated for a screen that is already
            // finishing.
            return;
        }
        PushActivityBinding binding = PushActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Name and description go on two lines; a missing field shows as the text "null".
        binding.descriptionText.setText(push.getApp_name() + "\n" + push.getDescription());
        // Each image shows a placeholder until its load finishes.
        Glide.with(this).load(push.getIcon()).placeholder(R.drawable.ic_theme_placeholder).into(binding.iconImage);
        Glide.with(this).load(push.getImpression_screenshot_url())
                .placeholder(R.drawable.promotion_keyboard_placeholder)
                .into(binding.screenshotImage);
        binding.continueText.setOnClickListener(v -> {
            // A missing or blank referrer falls back to CrossPush.
            String referrer = push.getReferrer() == null || StringsKt.isBlank(push.getReferrer())
                    ? "CrossPush" : push.getReferrer();
            SmartCrossLauncher.launch(getApplicationContext(), push, referrer);
            openHome();
        });
        binding.closeIcon.setOnClickListener(v -> openHome());
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}

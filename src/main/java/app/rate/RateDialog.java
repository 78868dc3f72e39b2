/*
 * Shows a rating dialog with five stars and logs each user step to analytics. tryShow checks the
 * stored rate flag and the install check, builds and shows the dialog, and then sets the flag at
 * once, so later calls return false whatever the user chose. Five stars followed by OK opens the
 * store. A lower rating fades the layout, hides the stars and turns the dialog into a feedback
 * prompt whose button opens an email composer. The source field records which of these paths ran
 * and is reported when the dialog is closed.
 */
package app.rate;

import app.core.analytics.Analytics;
import app.common.InstallChecker;
import app.core.store.StoreLauncher;
import app.common.ThemePrefs;
import app.theme.event.EventParams;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ikeyboard.theme.couple.kiss.R;
import com.bralerix.plugin.manager.App;

public class RateDialog {
    /**
     * The current dialog. showDialog dismisses any earlier one before building a new one, and the
     * click paths dismiss it.
     */
    private Dialog dialog;

    /**
     * The number of selected stars, always from 0 to 5 after setRating, sent as the star
     * parameter.
     */
    private int rating;

    private View rootLayout;
    private TextView titleText;
    private TextView okButton;
    private ImageView[] ratingStars;
    private View ratingStarLayout;

    private SharedPreferences preferences;

    /**
     * Stays null until the store path or the email path runs; trackCloseBack logs it as it stands.
     */
    private String source;

    public RateDialog(Context context) {
        preferences = ThemePrefs.getPreferences(context);
    }

    /**
     * Same test as canShowRateDialog, but it reads the preferences loaded in the constructor.
     */
    private boolean needsRating() {
        return !preferences.getBoolean("com.kikatech.theme.shared.preference.key.RATE", false)
            && InstallChecker.isInstalled(App.getContext());
    }

    public static boolean canShowRateDialog(Context context) {
        return !ThemePrefs.getPreferences(context).getBoolean("com.kikatech.theme.shared.preference.key.RATE", false) && InstallChecker.isInstalled(App.getContext());
    }

    private Dialog createDialog(Context context) {
        dialog = new Dialog(context, R.style.MyDialog);
        View mainView = LayoutInflater.from(context).inflate(R.layout.dialog_guide_install, null);
        dialog.setContentView(mainView);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is tracked, so one press logs once. Returning false lets
                // the dialog still handle Back and cancel itself.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        trackCloseBack();
                    }
                }
                return false;
            }
        });
        rootLayout = mainView.findViewById(R.id.root_layout);
        titleText = mainView.findViewById(R.id.rate_title);
        ratingStarLayout = mainView.findViewById(R.id.rating_star_layout);
        okButton = mainView.findViewById(R.id.btn_ok);
        // Index i holds the star for rating i+1; setRating relies on this order when it selects
        // the first n stars.
        ratingStars = new ImageView[5];
        ratingStars[0] = mainView.findViewById(R.id.rating_star1);
        ratingStars[1] = mainView.findViewById(R.id.rating_star2);
        ratingStars[2] = mainView.findViewById(R.id.rating_star3);
        ratingStars[3] = mainView.findViewById(R.id.rating_star4);
        ratingStars[4] = mainView.findViewById(R.id.rating_star5);
        View.OnClickListener clickListener = createClickListener();
        okButton.setOnClickListener(clickListener);
        mainView.findViewById(R.id.ic_delete).setOnClickListener(clickListener);
        for (ImageView imageView : ratingStars) {
            imageView.setOnClickListener(clickListener);
        }
        // Starts with no stars selected, which also disables the OK button until a star is tapped.
        setRating(0);
        return dialog;
    }

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Star taps only change the rating and log an event. The OK button acts on the
                // current rating, and what it does depends on which stage is showing.
                switch (v.getId()) {
                    case R.id.rating_star1:
                        setRating(1);
                        trackStarClick();
                        break;
                    case R.id.rating_star2:
                        setRating(2);
                        trackStarClick();
                        break;
                    case R.id.rating_star3:
                        setRating(3);
                        trackStarClick();
                        break;
                    case R.id.rating_star4:
                        setRating(4);
                        trackStarClick();
                        break;
                    case R.id.rating_star5:
                        setRating(5);
                        trackStarClick();
                        break;
                    case R.id.btn_ok:
                        // A visible star row marks the first stage. After a lower rating the row
                        // is hidden and the same button becomes the feedback button.
                        if (ratingStarLayout.getVisibility() == View.VISIBLE) {
                            if (rating == 5) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                source = "gp";
                                StoreLauncher.launch(App.getContext(), MarketUtil.uriFor(App.getContext()));
                            } else {
                                // Fades out over 100 ms, swaps the title and button text while the
                                // layout is invisible, then fades back in. Clearing the listener
                                // on the second animation keeps this end handler from running
                                // again, because the view's animator reuses its listener.
                                rootLayout.animate().alpha(0)
                                    .setDuration(100).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        ratingStarLayout.setVisibility(View.GONE);
                                        titleText.setText(R.string.rate_feedback_title);
                                        okButton.setText(R.string.rate_feedback_btn);
                                        rootLayout.animate().alpha(1).setDuration(100).setListener(null).start();
                                    }
                                }).start();
                            }
                            // Logged for both outcomes, carrying the rating at the moment of the
                            // click.
                            Analytics.logEvent(App.getContext(), "theme_rate_dialog", "star_btn_click", createStarParams());
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            sendFeedbackEmail();
                            Analytics.logEvent(App.getContext(), "theme_rate_dialog", "feedback_btn_click", createStarParams());
                        }
                        break;
                    case R.id.ic_delete:
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The close icon logs the same close events as the Back key.
                        trackCloseBack();
                        break;
                }
            }
        };
    }

    private EventParams.EventParamsMap createStarParams() {
        EventParams.EventParamsMap paramsMap = new EventParams.EventParamsMap();
        paramsMap.put("star", String.valueOf(rating));
        return paramsMap;
    }

    /**
     * Clamps the value to the range from 0 to the star count, for example 7 becomes 5 and -1
     * becomes 0. It selects the stars whose index is below the value, so 3 selects indexes 0 to 2,
     * and stores the clamped value. The OK button is enabled from the unclamped argument, so any
     * positive value enables it.
     */
    private void setRating(int rating) {
        if (null != okButton) {
            okButton.setEnabled(rating > 0);
        }

        // The stars exist only after createDialog; until then the stored rating stays unchanged.
        if (ratingStars == null || ratingStars.length == 0) {
            return;
        }

        int count = ratingStars.length;
        if (rating < 0) {
            rating = 0;
        } else if (rating > count) {
            rating = count;
        }

        for (int i = 0; i < count; ++i) {
            ratingStars[i].setSelected(i < rating);
        }
        this.rating = rating;
    }

    private void sendFeedbackEmail() {
        try {
            // Recorded before the launch, so it stays set even when no app can handle the intent.
            source = "email";
            Uri uri = Uri.parse("mailto:feedback@themes.example");
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // Needed because the activity is started from the application context rather than from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            App.getContext().startActivity(intent);
        } catch (Exception e) {
            // startActivity throws when no app handles the mailto intent; the exception is caught
            // here and a toast is shown instead.
            Toast.makeText(App.getContext(), "There is no email client in your app!", Toast.LENGTH_SHORT).show();
        }
    }

    private void markRated() {
        // apply writes the flag asynchronously, but the in-memory preferences see it at once, so
        // needsRating returns false straight after.
        preferences.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
    }

    private void showDialog(Context context, final DialogInterface.OnDismissListener onDismissListener) {
        if (null != dialog) {
            dialog.dismiss();
        }

        dialog = createDialog(context);
        // A touch outside does not close the dialog; only Back, the close icon or the buttons do.
        dialog.setCanceledOnTouchOutside(false);
        if (null != onDismissListener) {
            dialog.setOnDismissListener(onDismissListener);
        }
        // Back triggers this cancel event as well as the close_back_click event from the key
        // listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Analytics.logEvent(App.getContext(), "theme_rate_dialog", "canceled");
            }
        });
        dialog.show();
    }

    private void trackCloseBack() {
        EventParams.EventParamsMap paramsMap = new EventParams.EventParamsMap();
        // Names the stage that was closed: the rating stage while the stars are visible, otherwise
        // the feedback stage.
        paramsMap.put("back_dialog", ratingStarLayout.getVisibility() == View.VISIBLE ? "rate" : "feedback");
        Analytics.logEvent(App.getContext(), "theme_rate_dialog", "close_back_click", paramsMap);

        // These two events carry the recorded source, which is null if neither the store path nor
        // the email path ran.
        EventParams.EventParamsMap finalParamsMap = new EventParams.EventParamsMap();
        finalParamsMap.put("source", source);
        Analytics.logEvent(App.getContext(), "themeapk_homepage", "show", finalParamsMap);
        Analytics.logEvent(App.getContext(), "main_page", "apply_page_show", finalParamsMap);
    }

    private void trackStarClick() {
        EventParams.EventParamsMap paramsMap = createStarParams();
        Analytics.logEvent(App.getContext(), "theme_rate_dialog", "star_click", paramsMap);
    }

    /**
     * Returns whether the dialog was shown. The listener, when it is not null, runs when the
     * dialog closes.
     */
    public boolean tryShow(Context context, final DialogInterface.OnDismissListener onDismissListener) {
        if(needsRating()) {
            showDialog(context, onDismissListener);
            // The flag is set as soon as the dialog is shown, not when the user rates, so the
            // dialog is not offered again even if it is dismissed.
            markRated();
            Analytics.logEvent(context, "theme_rate_dialog", "rate_dialog_show");
            return true;
        }

        return false;
    }
}

/*
 * View binding for the splash screen layout. inflate loads the layout, and bind finds six required
 * views under the root and wraps them, with the root, in one immutable holder. If a view is
 * absent, bind fails with the name of the first missing id.
 */
package app.theme.core.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

/**
 * Holds the views of R.layout.splash_fragment. The root must be a FrameLayout.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView statusText;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView iconImage, @NonNull ImageView loadingImage,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.loadingImage = loadingImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so the returned root is
    // the layout's own root, which bind casts; passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order bgIV, iconIV, loadingIV, progressBar, progressTV, statusTV;
    // findViewById searches the whole tree under rootView, so how deep a view sits is not checked.
    missingId: {
      id = R.id.bgIV;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loadingIV;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTV;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.statusTV;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new SplashBinding((FrameLayout) rootView, backgroundImage, iconImage, loadingImage,
          progressBar, progressText, statusText);
    }
    // Example: if bgIV exists but iconIV does not, id still holds R.id.iconIV, and the message
    // ends with that resource name in package:id/iconIV form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

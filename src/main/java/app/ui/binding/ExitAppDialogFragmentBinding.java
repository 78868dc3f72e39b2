/*
 * Binds the exit_app_dialog_fragment layout to its two text views, noTV and okTV, under a
 * FrameLayout root; inflate always routes through bind, so a binding exists only when both views
 * are present.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

public final class ExitAppDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView noTV;

  @NonNull
  public final TextView okTV;

  private ExitAppDialogFragmentBinding(@NonNull FrameLayout root, @NonNull TextView noTV,
      @NonNull TextView okTV) {
    this.root = root;
    this.noTV = noTV;
    this.okTV = okTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExitAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_app_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppDialogFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view that failed.
    int id;
    missingId: {
      id = R.id.noTV;
      TextView noTV = rootView.findViewById(id);
      if (noTV == null) {
        break missingId;
      }

      id = R.id.okTV;
      TextView okTV = rootView.findViewById(id);
      if (okTV == null) {
        break missingId;
      }

      return new ExitAppDialogFragmentBinding((FrameLayout) rootView, noTV, okTV);
    }
    // getResourceName converts the numeric ID to its full name, so a view missing from the layout
    // shows up in the message by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

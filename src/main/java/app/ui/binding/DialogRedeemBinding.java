/*
 * View binding for the redeem dialog layout. inflate loads the layout, and bind looks up eight
 * required views by id and wraps them with the FrameLayout root. The first missing id stops
 * binding with an exception naming it. All fields are final, so a binding always holds the views
 * found at bind time.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

/**
 * Holds the views of R.layout.dialog_redeem. The root must be a FrameLayout, and listContainer a
 * child of the LinearLayout dialogContainer.
 */
public final class DialogRedeemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ctaArea;

  /**
   * Field names differ from ids here: closeButton is found as closeIV, and continueButton as
   * continueTV.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView themeList;

  private DialogRedeemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ctaArea,
      @NonNull ImageView closeButton, @NonNull TextView continueButton,
      @NonNull LinearLayout dialogContainer, @NonNull LinearLayout headerView,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView themeList) {
    this.rootView = rootView;
    this.ctaArea = ctaArea;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.dialogContainer = dialogContainer;
    this.headerView = headerView;
    this.listContainer = listContainer;
    this.loadingView = loadingView;
    this.themeList = themeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added only when asked, so bind gets the
    // layout root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming the view that
    // was missing, and the later lookups are skipped.
    missingId: {
      id = R.id.ctaArea;
      FrameLayout ctaArea = rootView.findViewById(id);
      if (ctaArea == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueTV;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // findViewById searches every descendant of rootView, so listContainer is found wherever it
      // sits; its parent is not checked.
      id = R.id.listContainer;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.themeList;
      RecyclerView themeList = rootView.findViewById(id);
      if (themeList == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException, even
      // after all eight views were found.
      return new DialogRedeemBinding((FrameLayout) rootView, ctaArea, closeButton, continueButton,
          dialogContainer, headerView, listContainer, loadingView, themeList);
    }
    // Example: with the first seven views present and themeList absent, id is R.id.themeList, and
    // the message ends with its full resource name, such as package:id/themeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the more_apps_fragment layout, a NestedScrollView root, to five typed fields: an ad
 * FrameLayout and two RecyclerView lists, each with a TextView title. inflate builds the layout
 * detached, adds it to the parent if asked, and hands it to bind. bind checks the views in field
 * order, throws a NullPointerException naming the first absent id, and constructs the binding only
 * when all five exist.
 */
package app.ui.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ikeyboard.theme.couple.kiss.R;

public final class MoreAppsFragmentBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, returned by getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView customizedMoreList;

  @NonNull
  public final TextView customizedMoreTitle;

  @NonNull
  public final RecyclerView featuredThemesList;

  @NonNull
  public final TextView featuredThemesTitle;

  private MoreAppsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull RecyclerView customizedMoreList,
      @NonNull TextView customizedMoreTitle, @NonNull RecyclerView featuredThemesList,
      @NonNull TextView featuredThemesTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.customizedMoreList = customizedMoreList;
    this.customizedMoreTitle = customizedMoreTitle;
    this.featuredThemesList = featuredThemesList;
    this.featuredThemesTitle = featuredThemesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only provides layout parameters; when attachToParent is
    // true the root is added next, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.more_apps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If customizedMoreRV is missing, id equals R.id.customizedMoreRV at the break, and
    // featuredThemesRV and featuredThemesTV are never looked up.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.customizedMoreRV;
      RecyclerView customizedMoreList = rootView.findViewById(id);
      if (customizedMoreList == null) {
        break missingId;
      }

      id = R.id.customizedMoreTV;
      TextView customizedMoreTitle = rootView.findViewById(id);
      if (customizedMoreTitle == null) {
        break missingId;
      }

      id = R.id.featuredThemesRV;
      RecyclerView featuredThemesList = rootView.findViewById(id);
      if (featuredThemesList == null) {
        break missingId;
      }

      id = R.id.featuredThemesTV;
      TextView featuredThemesTitle = rootView.findViewById(id);
      if (featuredThemesTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast runs last, so a root of another type passes all five lookups and
      // then throws ClassCastException.
      return new MoreAppsFragmentBinding((NestedScrollView) rootView, adContainer,
          customizedMoreList, customizedMoreTitle, featuredThemesList, featuredThemesTitle);
    }
    // Converts the id kept from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

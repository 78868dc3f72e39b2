package app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import app.theme.common.ad.AdManager;
import app.theme.common.ad.AdManager2;
import kotlin.jvm.internal.Intrinsics;

/**
 * binding exists only between onCreateView and onDestroyView, like BindingFragment's. Once it is
 * set, onViewCreated runs the hooks in order: onInitView, bindClickListeners, onContentReady.
 */
public abstract class BaseBindingFragment<Binding extends ViewBinding> extends Fragment {
    private Binding binding;

    /**
     * Fails outside the span from onCreateView to onDestroyView, because binding is null there.
     */
    protected final Binding getBinding() {
        Binding result = binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
        bindClickListeners();
        onContentReady();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so the fragment holds no views while it outlives its view.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Subclasses override this or inflateBinding; both make the binding.
     */
    protected Binding createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    protected Binding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // This is reached only when a subclass overrides neither createBinding nor inflateBinding.
        // The fragment then fails in onCreateView.
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    protected void onInitView() {
        // can be overridden by subclass
    }

    protected void bindClickListeners() {
        // can be overridden by subclass
    }

    /**
     * Shows the loaded native ad in the ad container, if the subclass has one, and asks for the
     * next ad.
     */
    protected void onContentReady() {
        // With the default null container, no ad is shown and no reload is asked for.
        ViewGroup adContainer = getAdContainer();
        if (adContainer != null) {
            // The ad is taken before reload is called, because reload does nothing while an ad is
            // still kept.
            AdManager.getInstance().showAd(AdManager2.getInstance().getAd(), adContainer);
            AdManager2.getInstance().reload();
        }
    }

    protected ViewGroup getAdContainer() {
        return null;
    }
}

/*
 * Base for full-screen dialog fragments whose view comes from a ViewBinding. onCreateView asks the
 * subclass for the binding through createBinding, stores it and returns its root. onViewCreated
 * then calls onViewReady and initViews in that order, and onDestroyView clears the binding, so
 * getBinding works only between onCreateView and onDestroyView.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.ikeyboard.theme.couple.kiss.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<Binding extends ViewBinding> extends BaseDialogFragment {
    private Binding binding;

    /**
     * Throws instead of returning null when called before onCreateView or after onDestroyView, so
     * subclasses must touch views only inside that window.
     */
    protected final Binding getBinding() {
        Binding result = binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built after onCreate and reads the style then, so the frameless fullscreen
        // style has to be set here.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = createBinding(inflater, container);
        View rootView = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view tree; the
        // next onCreateView builds a fresh binding.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
        initViews();
    }

    protected void onViewReady() {
        // can be overridden by subclass
    }

    protected abstract void initViews();

    protected abstract Binding createBinding(LayoutInflater inflater, ViewGroup container);
}

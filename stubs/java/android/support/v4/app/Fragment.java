// Stand-in for the support library Fragment, written for this project (not the real library).
// It is not a framework fragment itself: each instance owns a framework host fragment that is
// what actually gets added to a framework FragmentManager, and the host forwards its lifecycle
// callbacks to this owner.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the support library, this class has no onActivityCreated or onSaveInstanceState hooks and
 * cannot retain its instance.
 */
@SuppressWarnings("deprecation")
public class Fragment {
    // The framework fragment that represents this fragment in a framework FragmentManager.
    final android.app.Fragment host;

    public Fragment() {
        host = createHost();
    }

    // DialogFragment overrides this to use a framework DialogFragment as host.
    android.app.Fragment createHost() {
        Host h = new Host();
        h.owner = this;
        return h;
    }

    // Returns the support fragment that owns the given framework fragment, or null.
    static Fragment ownerOf(android.app.Fragment fragment) {
        if (fragment instanceof Host) {
            return ((Host) fragment).owner;
        }
        if (fragment instanceof DialogFragment.DialogHost) {
            return ((DialogFragment.DialogHost) fragment).owner;
        }
        return null;
    }

    // A host restored by the framework after a state save has no owner; it just removes itself.
    static void removeOrphan(android.app.Fragment orphan) {
        android.app.FragmentManager fm = orphan.getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(orphan).commitAllowingStateLoss();
        }
    }

    public FragmentActivity getActivity() {
        Activity activity = host.getActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return host.getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    // The manager this fragment was added to, or null when it is not added.
    public final FragmentManager getFragmentManager() {
        return FragmentManager.wrap(host.getFragmentManager());
    }

    public final FragmentManager requireFragmentManager() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            throw new IllegalStateException(
                    "Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final FragmentManager getChildFragmentManager() {
        return FragmentManager.wrap(host.getChildFragmentManager());
    }

    public final Fragment getParentFragment() {
        return ownerOf(host.getParentFragment());
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public View getView() {
        return host.getView();
    }

    public final Bundle getArguments() {
        return host.getArguments();
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return host.getString(resId, formatArgs);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    // Lifecycle hooks, called by the host. The default onAttach(Context) calls onAttach(Activity).

    public void onAttach(Context context) {
        Activity activity = host.getActivity();
        if (activity != null) {
            onAttach(activity);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    /** The framework fragment behind a support Fragment. Public with a no-arg ctor for the framework. */
    public static class Host extends android.app.Fragment {
        Fragment owner;

        public Host() {
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (owner != null) {
                owner.onAttach(context);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner != null) {
                owner.onCreate(savedInstanceState);
            } else {
                // The support library recreates a fragment from its class name on restore; this
                // stub drops it instead, because a restored host has no owner.
                removeOrphan(this);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            return owner != null ? owner.onCreateView(inflater, container, savedInstanceState) : null;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (owner != null) {
                owner.onViewCreated(view, savedInstanceState);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (owner != null) {
                owner.onStart();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (owner != null) {
                owner.onResume();
            }
        }

        @Override
        public void onPause() {
            if (owner != null) {
                owner.onPause();
            }
            super.onPause();
        }

        @Override
        public void onStop() {
            if (owner != null) {
                owner.onStop();
            }
            super.onStop();
        }

        @Override
        public void onDestroyView() {
            if (owner != null) {
                owner.onDestroyView();
            }
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            if (owner != null) {
                owner.onDestroy();
            }
            super.onDestroy();
        }

        @Override
        public void onDetach() {
            if (owner != null) {
                owner.onDetach();
            }
            super.onDetach();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            if (owner != null) {
                owner.onLowMemory();
            }
        }
    }
}

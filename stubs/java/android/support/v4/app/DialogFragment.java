// Stand-in for the support library DialogFragment, written for this project (not the real
// library). Its host is a framework DialogFragment, which creates and shows the dialog and makes
// the view returned by onCreateView the dialog content.
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("deprecation")
public class DialogFragment extends Fragment {
    public static final int STYLE_NO_FRAME = android.app.DialogFragment.STYLE_NO_FRAME;

    public DialogFragment() {
    }

    @Override
    android.app.Fragment createHost() {
        DialogHost h = new DialogHost();
        h.owner = this;
        return h;
    }

    private DialogHost dialogHost() {
        return (DialogHost) host;
    }

    public void setStyle(int style, int theme) {
        dialogHost().setStyle(style, theme);
    }

    // The default is the dialog the framework DialogFragment creates.
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialogHost().createDefaultDialog(savedInstanceState);
    }

    public void dismissAllowingStateLoss() {
        dialogHost().dismissAllowingStateLoss();
    }

    /** The framework DialogFragment behind a support DialogFragment. */
    public static class DialogHost extends android.app.DialogFragment {
        Fragment owner;

        public DialogHost() {
        }

        Dialog createDefaultDialog(Bundle savedInstanceState) {
            return super.onCreateDialog(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (owner instanceof DialogFragment) {
                return ((DialogFragment) owner).onCreateDialog(savedInstanceState);
            }
            return super.onCreateDialog(savedInstanceState);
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
                // A host the framework recreates with no owner shows no dialog here. The support
                // library has no separate host; it restores the DialogFragment itself, together
                // with its dialog.
                setShowsDialog(false);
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

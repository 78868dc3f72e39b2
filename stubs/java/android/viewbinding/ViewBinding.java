// Stand-in for the view binding library's ViewBinding interface, written for this project
// (not the real library).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

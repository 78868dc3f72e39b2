/*
 * Checks the view binding classes in app.ui.binding. Each one, found by listing its source folder,
 * must inflate its layout into a FrameLayout parent, and bind on an empty view must fail with the
 * first required id in the message.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The path is relative to the working directory, so the test must run from the module
        // root. Each .java file name gives the class name.
        String[] files = new File("src/main/java/app/ui/binding").list();
        // Guards the count: adding or removing a binding means updating 19.
        assertEquals(19, files.length);
        for (String file : files) {
            Class<?> type = Class.forName("app.ui.binding." + file.replace(".java", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // inflate is static, so the receiver is null, and attachToParent false leaves parent
            // empty across iterations.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, activity.getLayoutInflater(), parent, false);
            assertNotNull(file, binding.getRoot());
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            DetailItemBinding.bind(new FrameLayout(activity));
            fail();
        } catch (NullPointerException e) {
            // The message uses the full resource name, package:id/name, so previewIV is the first
            // view that bind looks up.
            assertEquals("Missing required view with ID: com.ikeyboard.theme.couple.kiss:id/previewIV", e.getMessage());
        }
    }
}

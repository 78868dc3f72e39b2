package app.core.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store page with a VIEW intent. The context may be the application, hence NEW_TASK.
 */
public final class StoreLauncher {
    private StoreLauncher() {
    }

    /**
     * Parses the url and opens it as launch does.
     */
    public static void open(Context context, String url) {
        launch(context, Uri.parse(url));
    }

    public static void launch(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles the VIEW intent, startActivity throws. The tap then opens nothing and
        // reports nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no store and no browser on this device
        }
    }
}

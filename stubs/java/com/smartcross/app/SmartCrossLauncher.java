// Stand-in written for this project; replaces the cross-promotion SDK's launcher.
// Opens the pushed package's store page with the referrer attached.
package com.smartcross.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.smartcross.app.model.PushMsgContentSmartCrossList;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class SmartCrossLauncher {
    private SmartCrossLauncher() {
    }

    public static void launch(Context context, PushMsgContentSmartCrossList data, String referrer) {
        String ref = referrer == null ? "" : URLEncoder.encode(referrer, StandardCharsets.UTF_8);
        String url = "https://play.google.com/store/apps/details?id=" + data.getPkgname()
                + "&referrer=" + ref;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing can open the store page
        }
    }
}

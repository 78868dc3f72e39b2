// Stand-in written for this project; replaces the cross-promotion SDK's push content model.
// Field names match the push JSON keys so Gson can fill them.
package com.smartcross.app.model;

public class PushMsgContentSmartCrossList {
    private String pkgname;
    private String app_name;
    private String title;
    private String description;
    private String icon;
    private String impression_screenshot_url;
    private String referrer;
    private int smart_cross_id;

    public String getPkgname() {
        return pkgname;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getImpression_screenshot_url() {
        return impression_screenshot_url;
    }

    public String getReferrer() {
        return referrer;
    }

    public int getSmart_cross_id() {
        return smart_cross_id;
    }
}

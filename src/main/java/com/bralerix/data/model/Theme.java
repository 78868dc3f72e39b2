/*
 * Read-only holder of one theme's package name, display name and three image strings; with no
 * constructor or setters shown, every getter returns null until something fills the private
 * fields.
 */
package com.bralerix.data.model;

/**
 * One theme as the themes server sends it.
 */
public final class Theme {
    private String packageName;
    private String name;
    private String preview;
    private String icon;
    private String thumbUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}

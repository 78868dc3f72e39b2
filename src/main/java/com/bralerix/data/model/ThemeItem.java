/*
 * Wraps one Theme as a row of a mixed ListItem list, beside ad rows.
 */
package com.bralerix.data.model;

public final class ThemeItem implements ListItem {
    private final Theme theme;

    public ThemeItem(Theme theme) {
        this.theme = theme;
    }

    public Theme getTheme() {
        return theme;
    }
}

/*
 * Holds the theme list of one server answer; it is null until filled.
 */
package com.bralerix.data.model;

import java.util.List;

public final class ThemeListResponse {
    private List<Theme> themes;

    public List<Theme> getThemes() {
        return themes;
    }
}

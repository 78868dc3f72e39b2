/*
 * Turns a list of themes into list rows, one ThemeItem per theme, in the same order.
 */
package com.bralerix.data.model;

import java.util.ArrayList;
import java.util.List;

public final class ThemeItemMapper {
    private ThemeItemMapper() {
    }

    /**
     * A null list throws; an empty one gives a new empty list.
     */
    public static List<ThemeItem> map(List<Theme> themes) {
        List<ThemeItem> items = new ArrayList<>(themes.size());
        for (Theme theme : themes) {
            items.add(new ThemeItem(theme));
        }
        return items;
    }
}

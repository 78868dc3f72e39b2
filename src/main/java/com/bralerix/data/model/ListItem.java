package com.bralerix.data.model;

/**
 * A row of a mixed list: a theme or an ad.
 */
public interface ListItem {
}

/*
 * Lets a list of settings rows be built in a chain, each call handing back an empty row to fill.
 */
package util;

import app.settings.model.SettingsItem;

import java.util.List;

public class ItemAppender {
    /** Adds item to the list and returns a new row to fill next. */
    public static SettingsItem append(List<SettingsItem> list, SettingsItem item) {
        list.add(item);
        return new SettingsItem();
    }
}

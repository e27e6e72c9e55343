/*
 * Plain mutable row that SettingsItemsTask and ThemeItemsTask fill field by field.
 */
package app.settings.model;

public class SettingsItem {
    public String title;
    public String summary;
    public boolean checked;

    public int type; // 1 Header; 2 Item; 3 Theme choice
    public boolean hasArrow = false;
    public boolean highlighted = false;
}

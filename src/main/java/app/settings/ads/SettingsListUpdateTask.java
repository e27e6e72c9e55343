/*
 * Reuses the list building in SettingsItemsTask. In onPostExecute on the main thread, it replaces
 * the contents of the fragment's settingsItems with the results and notifies the adapter so the
 * rows redraw.
 */
package app.settings.ads;

import app.settings.model.SettingsItem;
import app.tasks.SettingsItemsTask;

import com.brinodex.ioskeyboard.fragment.SettingsFragment;

import java.util.List;

public class SettingsListUpdateTask extends SettingsItemsTask {

    public final SettingsFragment fragment;

    public SettingsListUpdateTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostExecute(List<SettingsItem> results) {
        // The existing list is emptied and refilled in place, not replaced with the results list.
        fragment.settingsItems.clear();
        for (SettingsItem item : results) {
            fragment.settingsItems.add(item);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}

/*
 * Lists the keyboard themes and switches the stored theme when one is tapped. onCreateView binds
 * the list, attaches an OptionAdapter over themeItems with this fragment as listener, and calls
 * loadThemes, which fills themeItems on a background ThemeItemsTask. onKey maps codes 1 to 5 to
 * the names light, da, ru, be and gn; tapping the theme already in use, or any other code, changes
 * nothing. A real change calls markSettingsChanged, then writes the new name under the key
 * "theme", then reloads the list.
 */
package com.brinodex.ioskeyboard.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinodex.ioskeyboard.R;

import ime.keyboard.core.adapter.OptionAdapter;
import app.keys.KeyCodeListener;
import app.settings.model.SettingsItem;
import app.tasks.ThemeItemsTask;
import ime.keyboard.core.util.ThemeChecker;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends Fragment implements KeyCodeListener {
    public Context context;
    public OptionAdapter adapter;
    /**
     * The adapter holds this same list object, so loadThemes refills it rather than replacing it.
     */
    public List<SettingsItem> themeItems = new ArrayList<SettingsItem>();

    @BindView(R.id.lv_settings)
    public ListView lv_settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_themes, container, false);
        ButterKnife.bind(this, rootView);
        context = rootView.getContext();
        adapter = new OptionAdapter(context, themeItems);
        // Routes list taps to onKey.
        adapter.listener = this;
        lv_settings.setAdapter(adapter);
        loadThemes();
        return rootView;
    }

    @Override
    public void onKey(int keyCode) {
        // Stays false for unknown codes and for the current theme, which skips both the writes and
        // the reload.
        boolean refreshChanges = false;
        switch (keyCode) {
            case 1:
                final String currentTheme = ThemeChecker.getTheme(context);
                // Only light is checked by comparing the stored name; the other cases use
                // ThemeChecker's per-theme tests.
                refreshChanges = !currentTheme.equals("light");
                if (refreshChanges) {
                    markSettingsChanged();
                    c.a.a.a.a_2.l(context, "theme", "light");
                }
                break;
            case 2:
                refreshChanges = !ThemeChecker.isThemeDa(context);
                if (refreshChanges) {
                    markSettingsChanged();
                    c.a.a.a.a_2.l(context, "theme", "da");
                }
                break;
            case 3:
                // For example, tapping code 3 while the theme is already ru leaves refreshChanges
                // false, so nothing is written or reloaded.
                refreshChanges = !ThemeChecker.isThemeRu(context);
                if (refreshChanges) {
                    markSettingsChanged();
                    c.a.a.a.a_2.l(context, "theme", "ru");
                }
                break;
            case 4:
                refreshChanges = !ThemeChecker.isThemeBe(context);
                if (refreshChanges) {
                    markSettingsChanged();
                    c.a.a.a.a_2.l(context, "theme", "be");
                }
                break;
            case 5:
                refreshChanges = !ThemeChecker.isThemeGn(context);
                if (refreshChanges) {
                    markSettingsChanged();

                    c.a.a.a.a_2.l(context, "theme", "gn");
                }
                break;
        }
        if (refreshChanges)
            loadThemes();
    }

    public final void loadThemes() {
        new ThemeItemsTask() {
            @Override
            public void onPostExecute(List<SettingsItem> themeList) {
                List<SettingsItem> themes = themeList;
                // Clearing and refilling in place keeps the adapter's reference valid; a null
                // themeList would throw at the loop.
                themeItems.clear();
                for (SettingsItem theme : themes) {
                    themeItems.add(theme);
                }
                // Without this call the ListView keeps showing the old rows.
                adapter.notifyDataSetChanged();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on every tap that changes the theme, before the new name is written, passing true for
     * pref_101 and pref_102.
     */
    public final void markSettingsChanged(){
        e.d.b.b.a_2.z("pref_101", true);
        e.d.b.b.a_2.z("pref_102", true);
    }
}

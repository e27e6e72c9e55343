/*
 * Builds a row for each SettingsItem and sets which title colour, summary, switch, arrow and check
 * it shows. A tap on a switch row writes the opposite of the item's checked value to the
 * "apple_keyboard" preferences under SWITCH_KEYS[position]. Every tap then reports the position to
 * listener.onKey.
 */
package ime.keyboard.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import app.keys.KeyCodeListener;
import app.settings.model.SettingsItem;

import com.brinodex.ioskeyboard.R;

import java.util.List;

/**
 * The rows of the settings and theme lists, shown by type: 1 a header, 2 an option with a switch
 * or an arrow, 3 a theme with a check. A tap on a row reports its position as the key code.
 */
public class OptionAdapter extends BaseAdapter {
    /** The "apple_keyboard" key of each switch row, by its position in SettingsItemsTask's list. */
    static final String[] SWITCH_KEYS = {null, null, null, "auto_capitalisation", "double_space_full_stop",
            "vibrate_on_key_press", "sound_on_key_press", "popup_on_key_press"};

    public final Context context;
    public final List<SettingsItem> items;
    public KeyCodeListener listener;

    public OptionAdapter(Context context, List<SettingsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row may have shown a different type, so every view below is set again for
        // every call and nothing is left from before.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        SettingsItem item = items.get(position);
        // An option row shows either a switch or an arrow, never both; hasArrow decides which.
        boolean isSwitch = item.type == 2 && !item.hasArrow;

        TextView title = row.findViewById(R.id.tvTitle);
        title.setText(item.title);
        // Headers are grey, highlighted options blue, and all other rows black.
        title.setTextColor(item.type == 1 ? Color.GRAY : item.highlighted ? Color.rgb(0, 122, 255) : Color.BLACK);
        row.setBackgroundColor(item.type == 1 ? Color.rgb(239, 239, 244) : Color.WHITE);
        TextView summary = row.findViewById(R.id.tvSummary);
        summary.setText(item.summary);
        summary.setVisibility(item.type == 1 ? View.GONE : View.VISIBLE);
        Switch toggle = row.findViewById(R.id.swOption);
        toggle.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        toggle.setChecked(item.checked);
        row.findViewById(R.id.tvArrow).setVisibility(item.type == 2 && item.hasArrow ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.ivCheck).setVisibility(item.type == 3 && item.checked ? View.VISIBLE : View.GONE);

        // The listener is set again on each call, so a recycled row reports its new position and
        // item, not the ones it held before.
        row.setOnClickListener(view -> {
            if (isSwitch) {
                // item.checked is not changed here. For an unchecked row 5, true is stored under
                // "vibrate_on_key_press".
                context.getSharedPreferences("apple_keyboard", Context.MODE_PRIVATE).edit()
                        .putBoolean(SWITCH_KEYS[position], !item.checked).apply();
            }
            // The preference is written even when no listener is set.
            if (listener != null) {
                listener.onKey(position);
            }
        });
        return row;
    }
}

/*
 * Supplies the emoji pager with category names from a string array resource and with emojis made
 * by walking fixed code point ranges. Category i takes its emojis from RANGES[i].
 */
package ime.keyboard.core.adapter;

import android.content.Context;

import com.brinodex.ioskeyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji categories, one pager page each: their names and their emojis, by code point range.
 */
public class EmojiManager {
    public static Context appContext;
    public static EmojiManager instance;

    /** First and last code point of each category. */
    static final int[][] RANGES = {{0x1F600, 0x1F64F}, {0x1F400, 0x1F43E}, {0x1F345, 0x1F37F}, {0x1F680, 0x1F6C5}};

    public final String[] categories;

    public EmojiManager(Context context) {
        categories = context.getResources().getStringArray(R.array.emoji_categories);
    }

    public List<String> getEmojis(int category) {
        List<String> emojis = new ArrayList<>();
        for (int codePoint = RANGES[category][0]; codePoint <= RANGES[category][1]; codePoint++) {
            // These code points lie above U+FFFF, so Character.toChars returns a surrogate pair
            // and each string has length 2.
            emojis.add(new String(Character.toChars(codePoint)));
        }
        return emojis;
    }
}

/*
 * Finds up to three word suggestions for a typed prefix on a background thread and writes them
 * into the keyboard's three suggestion views. doInBackground lowercases and trims the query and
 * returns fixed defaults when the query is empty. Otherwise it scans a raw word-list resource line
 * by line and keeps words that start with the prefix, with their first letter capitalised.
 * onPostExecute casts the listener to SuggestionResultHandler and fills tvSug1 to tvSug3 in order.
 * The static lastQuery is shared by every instance and cancels the scan when it is non-empty and
 * equal to the query.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.brinodex.ioskeyboard.AppleKeyboardIME;
import com.brinodex.ioskeyboard.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WordSuggestionTask extends AsyncTask<Object, Void, List<String>> {
    public static String lastQuery = "";
    public SuggestionListener listener;

    public interface SuggestionListener {
    }

    public WordSuggestionTask(SuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public List<String> doInBackground(Object... objects) {
        // objects must hold a Context and then a String; other types throw ClassCastException, and
        // a null query throws NullPointerException.
        Context context = (Context) objects[0];
        String query = ((String) objects[1]).toLowerCase().trim();
        List<String> strings = new ArrayList<>();

        // A query of only spaces trims to empty and also gets these three defaults.
        if (TextUtils.isEmpty(query)) {
            strings.add("Thanks");
            strings.add("I");
            strings.add("We");

            return strings;
        }

        InputStream raw = context.getResources().openRawResource(R.raw.google_10000_english_no_swears);
        BufferedReader reader = new BufferedReader(new InputStreamReader(raw));

        try (reader) {
            // The loop reads each line before it tests it, so the first word is tested too.
            String row = "";

            while (row != null) {
                // This is checked before each read, so a lastQuery that matches from the start
                // cancels the task before any line is read.
                if (!TextUtils.isEmpty(lastQuery) && query.equals(lastQuery)) {
                    Log.i("EngSuggestionTask", "cancelled 1");
                    cancel(true);
                    break;
                } else if (isCancelled()) {
                    Log.i("EngSuggestionTask", "cancelled 2");
                    break;
                }

                row = reader.readLine();

                // Example: query "th" matches the line "the", which is stored as "The"; the line
                // "other" does not match, because startsWith checks only the beginning.
                if (row != null && row.startsWith(query)) {
                    // A matching row starts with a non-empty query, so substring(0, 1) always has
                    // a character to take.
                    row = row.substring(0, 1).toUpperCase() + row.substring(1);
                    strings.add(row);

                    // The scan stops at three matches, one for each suggestion view.
                    if (strings.size() >= 3) break;
                }
            }
        } catch (Throwable e) {
        }

        // Any read error is swallowed, so the caller gets the matches found before it.
        return strings;
    }

    @Override
    public void onPostExecute(List<String> matches) {
        super.onPostExecute(matches);

        // An empty list leaves all three views unchanged; with fewer than three matches, the
        // remaining views keep their earlier text.
        if (!isCancelled() && listener != null && matches != null && !matches.isEmpty()) {
            AppleKeyboardIME.SuggestionResultHandler wordHandler = (AppleKeyboardIME.SuggestionResultHandler) listener;
            AppleKeyboardIME keyboard = wordHandler.keyboard;

            for (int i = 0; i < matches.size(); i++) {
                String word = matches.get(i);

                switch (i) {
                    case 0:
                        if (keyboard.tvSug1 != null) {
                            keyboard.tvSug1.setText(word);
                        }
                        break;
                    case 1:
                        if (keyboard.tvSug2 != null) {
                            keyboard.tvSug2.setText(word);
                        }
                        break;
                    case 2:
                        if (keyboard.tvSug3 != null) {
                            keyboard.tvSug3.setText(word);
                        }
                        break;
                }
            }
        }
    }
}

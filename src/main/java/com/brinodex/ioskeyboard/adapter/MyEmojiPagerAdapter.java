/*
 * Feeds a ViewPager with one page per entry in emojis, each showing a category title and a grid of
 * that category's emoji strings from a process-wide EmojiManager. The constructor makes sure the
 * shared EmojiManager exists before any page is built. instantiateItem inflates a page, binds its
 * views into this adapter's fields, fills them and adds the page to the container. Tapping a grid
 * cell sends that emoji, through the keyboard reached via pageListener, to the current input
 * connection. Each page view serves as its own key, which isViewFromObject and destroyItem rely
 * on.
 */
package com.brinodex.ioskeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinodex.ioskeyboard.AppleKeyboardIME;
import com.brinodex.ioskeyboard.R;

import ime.keyboard.core.adapter.EmojiManager;
import app.settings.model.ViewTypeHolder;

import java.util.List;

public class MyEmojiPagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Every instantiateItem call rebinds these fields, so once several pages exist they refer to
     * the last page inflated, not to the page on screen.
     */
    @BindView(R.id.gridView)
    public GridView gridView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * One page per element; each element's viewType is the category index used for both the title
     * and the emoji list.
     */
    public List<ViewTypeHolder> emojis;
    /**
     * Read only inside tap handlers, so it may be set after construction but must be set before
     * the first tap.
     */
    public PageListener pageListener;
    public EmojiManager emojiManager;

    public MyEmojiPagerAdapter(Context context, List<ViewTypeHolder> emojis) {
        this.context = context;
        this.emojis = emojis;
        // Lazily set up the shared emoji manager
        if (EmojiManager.appContext == null) {
            // The first context ever passed is kept, and later adapters reuse it and the instance
            // built from it.
            EmojiManager.appContext = context;
        }
        if (EmojiManager.instance == null) {
            EmojiManager.instance = new EmojiManager(EmojiManager.appContext);
        }
        emojiManager = EmojiManager.instance;
    }

    @Override
    public int getCount() {
        // Duplicate viewType values in emojis give duplicate pages of the same category.
        return emojis.size();
    }

    /**
     * One page a category: its name and a grid of its emojis. A tap on an emoji types it into the
     * field; pageListener must be an EmojiPageHandler.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.emoji_page, container, false);
        // Sets gridView and tvTitle from the fresh page; it must come before they are used below.
        ButterKnife.bind(this, page);
        // For example, a holder with viewType 2 gives a page titled categories[2] that lists
        // getEmojis(2).
        int category = emojis.get(position).viewType;
        tvTitle.setText(emojiManager.categories[category]);
        List<String> pageEmojis = emojiManager.getEmojis(category);
        gridView.setAdapter(new ArrayAdapter<>(context, R.layout.emoji_item, pageEmojis));
        // The handler captures the local pageEmojis rather than the shared fields, so each page
        // commits from its own list even after later pages rebind gridView.
        gridView.setOnItemClickListener((parent, view, index, id) -> {
            AppleKeyboardIME keyboard = ((AppleKeyboardIME.EmojiPageHandler) pageListener).keyboard;
            InputConnection inputConnection = keyboard.getCurrentInputConnection();
            // With no current connection the tap is dropped.
            if (inputConnection != null) {
                // A newCursorPosition of 1 leaves the cursor just after the inserted emoji.
                inputConnection.commitText(pageEmojis.get(index), 1);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casting back to View relies on that same choice of key.
        container.removeView((View) object);
    }

    /**
     * Has no methods; the click handler casts the listener to AppleKeyboardIME.EmojiPageHandler to
     * reach its keyboard field.
     */
    public interface PageListener {
    }
}

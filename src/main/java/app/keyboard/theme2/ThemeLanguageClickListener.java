/*
 * Handles a tap on a language row's container by reading the holder's current position, checking
 * it, and passing the string at that position plus the row's icon view to onItemClick.
 */
package app.keyboard.theme2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ThemeLanguageClickListener implements View.OnClickListener {
    public final ThemeLanguageAdapter.LanguageViewHolder holder;
    public final ThemeLanguageAdapter adapter;

    public ThemeLanguageClickListener(ThemeLanguageAdapter.LanguageViewHolder holder, ThemeLanguageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to a row, for example after removal, so
        // the tap is ignored.
        if (position != RecyclerView.NO_POSITION) {
            List<String> items = adapter.items;
            // Skips positions beyond the current list size, such as after the list shrank before
            // the next layout.
            if (position < items.size()) {
                String item = items.get(position);
                ImageView iconView = holder.iconView;
                adapter.onItemClick.invoke(item, iconView);
            }
        }
    }
}

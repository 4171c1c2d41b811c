package app.keyboard.theme2;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Attached to the llmorelang row of a language item, not to the whole item view.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ThemeLanguageAdapter.LanguageViewHolder holder;
    public final ThemeLanguageAdapter adapter;

    public ItemClickListener(ThemeLanguageAdapter.LanguageViewHolder holder, ThemeLanguageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        int position = holder.getAdapterPosition();
        // -1 means the holder is not bound to an adapter position
        if (position != -1) {
            List<String> items = adapter.items;
            // Guards against the list having shrunk since the holder was bound, so get never goes
            // out of range.
            if (position < items.size()) {
                String item = items.get(position);
                ImageView iconView = holder.iconView;
                adapter.onItemClick.invoke(item, iconView);
            }
        }
    }
}

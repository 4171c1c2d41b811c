/*
 * On a tap, reads the holder's current adapter position and passes the adapter's string at that
 * index to onItemClick.
 */
package app.keyboard.theme2;

import android.view.View;

public final class LangItemClickListener implements View.OnClickListener {
    public final KeyboardLanguageAdapter adapter;
    public final KeyboardLanguageAdapter.LangViewHolder holder;

    public LangItemClickListener(KeyboardLanguageAdapter adapter, KeyboardLanguageAdapter.LangViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Read at tap time, so a holder rebound to another row reports the new row.
        int position = holder.getAdapterPosition();
        String item = adapter.items.get(position);
        adapter.onItemClick.invoke(item);
    }
}

/*
 * Passes a click on a language row to the adapter's onItemClick callback, along with that row's
 * language entry and its icon view, using the row's position at the moment of the click.
 */
package app.keyboard.theme2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageAdapter adapter;

    public LanguageItemClickListener(LanguageAdapter.LanguageViewHolder languagesViewHolder, LanguageAdapter adapter) {
        this.holder = languagesViewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition returns NO_POSITION (-1) while a holder is being removed or its
        // position is not yet known.
        int adapterPosition = holder.getAdapterPosition();
        // Ignore clicks on holders that are no longer bound to a valid entry
        if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < adapter.languages.size()) {
            adapter.onItemClick.invoke(adapter.languages.get(adapterPosition), holder.languageIcon);
        }
    }
}

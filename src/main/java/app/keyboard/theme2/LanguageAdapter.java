/*
 * Shows one row per string in the given list. Each row is inflated from selected_language, and
 * binding sets only the name text. The click listener for each row is created once with its view
 * holder, and it receives both the holder and the enclosing adapter, so any per-row behaviour runs
 * through that listener and not through bind.
 */
package app.keyboard.theme2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists language names. Each row binds only its name, and clicks on the selectedlang view go to
 * LanguageItemClickListener, which gets both the holder and this adapter.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> languages;
    public final kotlin.jvm.functions.Function2<String, ImageView, kotlin.Unit> onItemClick;

    /**
     * Inner and non-static, so LanguageAdapter.this refers to the adapter that created the holder.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView languageText;
        public final ImageView languageIcon;

        public LanguageViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.languageTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.languageTextView)");
            this.languageText = (TextView) findViewById;

            View findViewById2 = view.findViewById(R.id.languageIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.languageIcon)");
            this.languageIcon = (ImageView) findViewById2;

            // The listener is attached once, when the holder is created, and not on each bind. It
            // therefore gets the holder itself rather than a fixed position, and the holder keeps
            // the same listener as it is recycled across rows.
            View findViewById3 = view.findViewById(R.id.selectedlang);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.selectedlang)");

            ((LinearLayout) findViewById3).setOnClickListener(
                    new LanguageItemClickListener(this, LanguageAdapter.this)
            );
        }
    }

    public LanguageAdapter(List list, kotlin.jvm.functions.Function2<String, ImageView, kotlin.Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(list, "items");
        // The caller's list is kept by reference, so getItemCount() and binding see later changes
        // to it, though RecyclerView redraws only when notified.
        this.languages = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder() only ever returns LanguageViewHolder.
        LanguageViewHolder viewHolderItem = (LanguageViewHolder) viewHolder;
        String item = this.languages.get(index);
        // Throws NullPointerException if the list holds null at this index.
        Intrinsics.checkNotNullParameter(item, "item");
        viewHolderItem.languageText.setText(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int index) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.selected_language,
                viewGroup,
                false
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new LanguageViewHolder(inflate);
    }
}

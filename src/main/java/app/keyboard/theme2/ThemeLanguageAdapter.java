/*
 * Shows language names in item_language rows. Each holder looks up four views when it is created,
 * and only the llmorelang container gets a click listener. That listener passes the row's string
 * and its icon view to onItemClick. Binding only sets the name text, so the icon and the other
 * text view keep whatever the layout or the callback last gave them.
 */
package app.keyboard.theme2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.ArrayList;
import java.util.List;

public final class ThemeLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> items;
    /**
     * Receives the row's ImageView along with the name, so the caller can change that row's icon
     * directly.
     */
    public final  kotlin.jvm.functions.Function2<String, ImageView, kotlin.Unit> onItemClick;

    public ThemeLanguageAdapter(ArrayList<String> items, kotlin.jvm.functions.Function2<String, ImageView, kotlin.Unit> onItemClick) {
        super();
        // items is null-checked here; onItemClick is not.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // Row count follows the shared list, which the adapter does not copy.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        String item = this.items.get(position);
        // A null entry throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        languageHolder.textView.setText(item);
    }

    /** @noinspection InnerClassMayBeStatic*/
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView iconView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            // Each lookup is checked, so a layout missing any of the four ids throws while the
            // holder is being created.
            View it = itemView.findViewById(R.id.languageTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "itemView.findViewById(R.id.languageTextView)");
            textView = (TextView) it;
            it = itemView.findViewById(R.id.langtextranslate);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "itemView.findViewById(R.id.langtextranslate)");
            TextView langtextranslate = (TextView) it;
            it = itemView.findViewById(R.id.llmorelang);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "itemView.findViewById(R.id.llmorelang)");
            // The cast requires llmorelang to be a LinearLayout, else ClassCastException.
            View llmorelang = ((LinearLayout) it);
            it = itemView.findViewById(R.id.languageIcon);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "itemView.findViewById(R.id.languageIcon)");
            iconView = (ImageView) it;
            // Only taps on llmorelang reach the callback; the rest of the row has no listener.
            llmorelang.setOnClickListener(new ThemeLanguageClickListener(this, ThemeLanguageAdapter.this));
        }
    }
}

/*
 * Shows a list of language names, one itemlangkeyboard row with a single TextView each. Each
 * holder installs one LangItemClickListener when it is created, and that listener passes the
 * tapped row's string to onItemClick. The adapter keeps the caller's list object, so later changes
 * to it show only after a notify call.
 */
package app.keyboard.theme2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardLanguageAdapter extends RecyclerView.Adapter {
    public final List<String> items;
    /**
     * The constructor assigns a CustomKeyboardService.LanguageClickListener here, so that type
     * must implement this Function1.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onItemClick;

    public KeyboardLanguageAdapter(ArrayList<String> items, CustomKeyboardService.LanguageClickListener onItemClick) {
        super();
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // Row count follows the shared list.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View it = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemlangkeyboard, parent, false);
        return new LangViewHolder(it);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LangViewHolder langHolder = (LangViewHolder) holder;
        String item = this.items.get(position);
        // A null entry in the list throws here instead of showing empty text.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        langHolder.textView.setText(item);
    }

    /** @noinspection InnerClassMayBeStatic*/
    public final class LangViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        /**
         * Attached once per holder rather than per bind; the listener reads the position when
         * tapped.
         */
        public LangViewHolder(View itemView) {
            super(itemView);
            View it = itemView.findViewById(R.id.languageTextView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "itemView.findViewById(R.id.languageTextView)");
            textView = ((TextView) it);
            itemView.setOnClickListener(new LangItemClickListener(KeyboardLanguageAdapter.this, this));
        }
    }
}

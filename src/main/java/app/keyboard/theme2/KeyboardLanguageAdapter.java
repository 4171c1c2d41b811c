package app.keyboard.theme2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.ArrayList;
import java.util.List;

/**
 * Language list for the keyboard. Tapping anywhere on a row passes that row's name to onItemClick.
 */
public final class KeyboardLanguageAdapter extends RecyclerView.e_2 {
    public final List<String> items;
    public final k8.l_2<String, c8.j_2> onItemClick;

    public KeyboardLanguageAdapter(ArrayList<String> items, CustomKeyboardService.LanguageSelectedCallback onItemClick) {
        super();
        // Kept by reference, so the item count and click lookups see later changes the caller
        // makes to this list.
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView parent, int viewType) {
        View it = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemlangkeyboard, parent, false);
        return new LangViewHolder(it);
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        LangViewHolder langHolder = (LangViewHolder) holder;
        String item = this.items.get(position);
        l8.h_2.f(item, "item");
        langHolder.textView.setText(item);
    }

    /** @noinspection InnerClassMayBeStatic*/
    public final class LangViewHolder extends RecyclerView.b0_2 {
        public final TextView textView;

        public LangViewHolder(View itemView) {
            super(itemView);
            View it = itemView.findViewById(R.id.languageTextView);
            l8.h_2.e(it, "itemView.findViewById(R.id.languageTextView)");
            textView = ((TextView) it);
            // The listener is set once per holder and reads the current position on each tap, so
            // it stays valid when the holder is rebound.
            itemView.setOnClickListener(new LangItemClickListener(KeyboardLanguageAdapter.this, this));
        }
    }
}

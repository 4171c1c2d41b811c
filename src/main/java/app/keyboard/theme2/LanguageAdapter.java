package app.keyboard.theme2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.List;

import l8.h_2;

/**
 * Lists language names. Each row binds only its name, and clicks on the selectedlang view go to
 * ImageItemClickListener, which gets both the holder and this adapter.
 */
public final class LanguageAdapter extends RecyclerView.e_2 {
    public final List<String> languages;
    public final k8.p_2<String, ImageView, c8.j_2> onItemClick;

    public final class LanguageViewHolder extends RecyclerView.b0_2 {
        public final TextView languageText;
        public final ImageView languageIcon;

        public LanguageViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.languageTextView);
            h_2.e(findViewById, "itemView.findViewById(R.id.languageTextView)");
            this.languageText = (TextView) findViewById;

            View findViewById2 = view.findViewById(R.id.languageIcon);
            h_2.e(findViewById2, "itemView.findViewById(R.id.languageIcon)");
            this.languageIcon = (ImageView) findViewById2;

            View findViewById3 = view.findViewById(R.id.selectedlang);
            h_2.e(findViewById3, "itemView.findViewById(R.id.selectedlang)");

            ((LinearLayout) findViewById3).setOnClickListener(
                    new ImageItemClickListener(this, LanguageAdapter.this)
            );
        }
    }

    /**
     * The list is kept by reference, not copied, so changes made to it later show up once the
     * adapter is notified.
     */
    public LanguageAdapter(List list, k8.p_2<String, ImageView, c8.j_2> onItemClick) {
        super();
        h_2.f(list, "items");
        this.languages = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int c() {
        return this.languages.size();
    }

    @Override
    public final void h(RecyclerView.b0_2 viewHolder, int index) {
        LanguageViewHolder viewHolderItem = (LanguageViewHolder) viewHolder;
        String item = this.languages.get(index);
        h_2.f(item, "item");
        // Only the text is bound here. languageIcon keeps whatever the layout inflated.
        viewHolderItem.languageText.setText(item);
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView viewGroup, int index) {
        h_2.f(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.selected_language,
                viewGroup,
                false
        );
        h_2.e(inflate, "view");
        return new LanguageViewHolder(inflate);
    }
}

/*
 * Binds the language list into RecyclerView rows, each showing a flag, a name and a radio button.
 * The checked state is not stored per row. Every bind compares the row's code with selectedCode,
 * so the owner moves the check by changing selectedCode and calling notifyDataSetChanged. Radio
 * taps go out through a SelectLanguageClickListener to the OnLanguageSelectedListener, which in
 * Language updates selectedCode and refreshes the list.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.List;

import languagehelpers.LanguageItem;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<LanguageItem> languages;
    /**
     * Set by the owning activity after construction, and null until then.
     */
    public String selectedCode;
    public final OnLanguageSelectedListener listener;

    public LanguageAdapter(Context context, List<LanguageItem> languages, OnLanguageSelectedListener listener) {
        this.languages = languages;
        this.listener = listener;
        context.getSharedPreferences("Languages", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_sample_item, parent, false);
        return new LanguageViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        // Rows are recycled, so both the checked state and the click listener are reset on every
        // bind; the new listener captures this row's position.
        languageViewHolder.radioButton.setChecked(selectedCode.equals(languages.get(position).code));
        languageViewHolder.radioButton.setOnClickListener(new SelectLanguageClickListener(this,position));
        languageViewHolder.nameText.setText(languages.get(position).name);
        languageViewHolder.flagImage.setImageResource(languages.get(position).flag);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView flagImage;
        public final RadioButton radioButton;
        public LanguageViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.countryName);
            flagImage = itemView.findViewById(R.id.countryFlag);
            CardView card = itemView.findViewById(R.id.card);
            radioButton = itemView.findViewById(R.id.languageradio);
        }
    }

    /**
     * Implemented by Language; it receives the tapped entry's flag, name and code rather than its
     * position.
     */
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int flag, String name, String code);
    }
}

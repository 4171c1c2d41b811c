/*
 * Forwards a radio-button tap on one row to the adapter's listener, passing the flag, name and
 * code of the entry at the position captured when the row was bound.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language;

import android.view.View;

public final class SelectLanguageClickListener implements View.OnClickListener{
    public final LanguageAdapter adapter ;
    public final int position;

    public SelectLanguageClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.listener.onLanguageSelected(adapter.languages.get(position).flag,adapter.languages.get(position).name,adapter.languages.get(position).code);
    }


}

/*
 * Supplies tab labels to TabLayoutMediator from a list indexed by tab position; the list needs an
 * entry for every adapter page, or get throws IndexOutOfBoundsException.
 */
package app.fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabTitles implements TabLayoutMediator.TabConfigurationStrategy {

    public final List titles;

    public TabTitles(List titles) {
        super();
        this.titles = titles;
    }

    /** Each tab gets the title at its position. */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) titles.get(position));
    }
}

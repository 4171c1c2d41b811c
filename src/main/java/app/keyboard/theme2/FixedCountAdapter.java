/*
 * Gives ViewPager2 a fixed set of five pages, and FragmentStateAdapter calls createFragment for a
 * position whenever it needs that page.
 */
package app.keyboard.theme2;

import androidx.fragment.app.Fragment;

import app.fragments.ForYouFragment;
import app.fragments.Fragment3dInner;
import app.fragments.GifsFragment;
import app.fragments.HotThemeFragment;
import app.fragments.ThemeInnerFragment;

public final class FixedCountAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // ViewPager2 asks only for positions 0 to 4, so this count and the switch in
        // createFragment() must change together.
        return 5;
    }

    public FixedCountAdapter(androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** One list per tab, in the order of the tab titles: Theme, Hot, 3D, For you, Gifs. */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new ThemeInnerFragment();
            case 1: return new HotThemeFragment();
            case 2: return new Fragment3dInner();
            case 3: return new ForYouFragment();
            // Position 4 lands here, and so would any position at or beyond the count.
            default: return new GifsFragment();
        }
    }
}

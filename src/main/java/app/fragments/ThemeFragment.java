package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.click.ResetOrPermissionClickListener;
import app.collections.Lists;
import app.keyboard.theme2.FixedCountAdapter;
import app.theme.PreferenceStore;

final public class ThemeFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;
    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore store;
    public TextView open_preview_btn;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        this.open_preview_btn = view.findViewById(R.id.applydefaulttheme);

        SharedPreferences prefs = requireActivity().getSharedPreferences("photo_keyboard", 0);
        requireActivity().getSharedPreferences("sharedapi", 0);
        this.prefsEditor = prefs.edit();

        Context apppContext = requireActivity().getApplicationContext();
        this.store = new PreferenceStore(apppContext);


        final ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        final TabLayout tabLayout = view.findViewById(R.id.tablayout);

        // The adapter must be set on the pager before the mediator attaches below; otherwise the
        // null-adapter check throws.
        FixedCountAdapter adapter = new FixedCountAdapter(getChildFragmentManager(), this.lifecycle);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        // Tab titles by position, first tab first.
        String[] txtArray = {
                "Theme",
                "Hot",
                "3D",
                "For you",
                "Gifs",
        };

        final TabLayoutMediator.TabConfigurationStrategy tabTitles = new TabTitles(Lists.of(txtArray));
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, tabTitles);
        // Attaches the mediator inline. Reaching the final throw means it was already attached.
        if (!tabLayoutMediator.e) {
            if ((tabLayoutMediator.d = viewPager.getAdapter()) == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
            tabLayoutMediator.e = true;
            TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
            viewPager.l.a.add(pageChangeCallback);
            TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, true);
            ArrayList<TabLayout.c_2> selectedListeners = tabLayout.P;
            // The contains check keeps the same listener from being added twice.
            if (!selectedListeners.contains(tabSelectedListener)) {
                selectedListeners.add(tabSelectedListener);
            }
            TabLayoutMediator.PagerAdapterObserver adapterObserver = tabLayoutMediator.new PagerAdapterObserver();
            tabLayoutMediator.d.n(adapterObserver);
            tabLayoutMediator.a();
            // Moves the tab indicator to the pager's current item so tabs and pages start in step.
            tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true, true);
            // The click listener is set only on the successful attach path. Either throw leaves
            // the button without it.
            this.open_preview_btn.setOnClickListener(new ResetOrPermissionClickListener(1, this));
            return view;
        }
        throw new IllegalStateException("TabLayoutMediator is already attached");

    }
}

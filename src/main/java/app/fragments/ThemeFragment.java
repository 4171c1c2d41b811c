/*
 * Builds the theme screen: a ViewPager2 backed by FixedCountAdapter, with a TabLayout whose labels
 * come from TabTitles, plus a button wired to ResetOrPermissionClickListener. It also keeps an
 * editor for the "photo_keyboard" preferences and a PreferenceStore in public fields, which other
 * classes holding this fragment can use. OpenPreviewRunnable takes this fragment and launches
 * PreviewActivity from its activity.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.Arrays;

import app.click.ResetOrPermissionClickListener;
import app.keyboard.theme2.FixedCountAdapter;
import app.theme.PreferenceStore;

final public class ThemeFragment extends Fragment {

    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore store;
    public TextView applyDefaultThemeButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        this.applyDefaultThemeButton = view.findViewById(R.id.applydefaulttheme);

        SharedPreferences prefs = requireActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        requireActivity().getSharedPreferences("sharedapi", Context.MODE_PRIVATE);
        // One editor per view creation; edits made through it persist only after apply() or
        // commit().
        this.prefsEditor = prefs.edit();

        Context appContext = requireActivity().getApplicationContext();
        this.store = new PreferenceStore(appContext);


        final ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        final TabLayout tabLayout = view.findViewById(R.id.tablayout);

        // The child fragment manager and this fragment's lifecycle make the pages belong to this
        // fragment rather than to the activity.
        FixedCountAdapter adapter = new FixedCountAdapter(getChildFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so moving to a neighbouring tab
        // does not recreate it.
        viewPager.setOffscreenPageLimit(1);

        // Titles map to pages by index; the adapter's page count must not exceed these five
        // entries, or TabTitles reads past the end of the list.
        String[] titles = {
                "Theme",
                "Hot",
                "3D",
                "For you",
                "Gifs",
        };

        final TabLayoutMediator.TabConfigurationStrategy tabTitles = new TabTitles(Arrays.asList(titles));
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, tabTitles);
        // attach() must follow setAdapter, because TabLayoutMediator throws if the pager has no
        // adapter; it then builds the tabs and keeps them in sync with the pager.
        tabLayoutMediator.attach();
        this.applyDefaultThemeButton.setOnClickListener(new ResetOrPermissionClickListener(1, this));
        return view;

    }
}

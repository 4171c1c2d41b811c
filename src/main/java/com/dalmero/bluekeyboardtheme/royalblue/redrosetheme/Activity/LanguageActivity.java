/*
 * Lets the user move keyboard languages between two lists, each shown in its own RecyclerView,
 * with a native ad loaded into a frame above them. Both lists are stored as JSON string arrays
 * under the keys "firstList" and "secondList" in the private "keyboardslang" preferences file.
 * onCreate restores or builds the lists, and onItemClicked, reached from either adapter's click
 * callback, moves one entry across, writes both lists back and refreshes the adapters. The two
 * public list fields are the state that both onCreate and the click handler read and change.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.theme2.LanguageAdapter;
import app.keyboard.theme2.ThemeLanguageAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import com.google.gson.Gson;


import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;


import app.click.LanguageAdLoadedListener;
import app.click.NativeAdLoadCallback;

import toast.CustomToast;

public final class LanguageActivity extends AppCompatActivity {
  /**
   * Languages offered for adding; shown by the first RecyclerView and saved under "firstList".
   */
  public ArrayList<String> firstList = new ArrayList<>();
  /**
   * Languages already chosen; shown by the second RecyclerView and saved under "secondList".
   */
  public ArrayList secondList = new ArrayList();

  public ThemeLanguageAdapter firstListAdapter; // for first RecyclerView adapter
  public LanguageAdapter secondListAdapter;     // for second RecyclerView adapter

  /**
   * Separator label, hidden when the second list becomes empty and shown again once it holds an
   * entry.
   */
  public TextView lineTextView;

  public FrameLayout adContainer;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_keyboard_language);

    final var adContainerView = findViewById(R.id.ad_view_container1);
    adContainer = (FrameLayout) adContainerView;

    // The ad unit id comes from a string resource. The loader's native-ad listener receives this
    // activity and the ad container, and the load starts before the lists are set up.
    String nativeAdId = this.getResources().getString(R.string.nativeadvance_id);
    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdId)
        .forNativeAd(new LanguageAdLoadedListener(this, adContainer));

    var adLoaderListener = new NativeAdLoadCallback();
    AdLoader adLoader = adLoaderBuilder.withAdListener(adLoaderListener).build();

    adLoader.loadAd(new AdRequest.Builder().build());


    final var firstRecyclerView = findViewById(R.id.firstRecyclerView);
    RecyclerView firstListView = (RecyclerView) firstRecyclerView;
    final var secondRecyclerView = findViewById(R.id.secondRecyclerView);
    RecyclerView secondListView = (RecyclerView) secondRecyclerView;
    this.lineTextView = findViewById(R.id.linetv);


    final var pref = getSharedPreferences("keyboardslang", MODE_PRIVATE);

    // A missing key yields the null default, which Gson turns into null rather than an empty list,
    // hence the fallback below.
    ArrayList storedSecondList = (ArrayList) new Gson().fromJson(
            pref.getString("secondList", null),
            new StringListTypeToken().getType());
    if (storedSecondList != null) {
      secondList = storedSecondList;
    } else {
      this.secondList = new ArrayList();
    }
    Log.d("dsjdshkdksjhd", "onCreate: "+ loadFirstList());
    // After this check English is always in the chosen list, so on a first run the second list is
    // just ["English"].
    if (!this.secondList.contains("English")) {
      Log.d("sjdsdhskdjhs", "onCreate: hello");
      this.secondList.add("English");
    }

    // loadFirstList rereads and reparses the preferences on each call, so the list assigned below
    // is a fresh copy from storage. An empty saved list is treated the same as no saved list and
    // rebuilds the defaults.
    if (!loadFirstList().isEmpty()) {
      Log.d("sjdhksdhskd", "onCreate: if");
      this.firstList = loadFirstList();
      // English was put back in the second list above, so it is not offered in the first.
      this.firstList.remove("English");
    }else {

      // Alias, not a copy: adding to defaultLanguages fills firstList itself.
      ArrayList defaultLanguages = this.firstList;
      defaultLanguages.add("Akan");
      defaultLanguages.add("Albanian");
      defaultLanguages.add("Amharic");
      defaultLanguages.add("Arabic");
      defaultLanguages.add("Armenian");
      defaultLanguages.add("Azeri");
      defaultLanguages.add("Bengali");
      defaultLanguages.add("Chinese");
      defaultLanguages.add("Coptic");
      defaultLanguages.add("Croatian");
      defaultLanguages.add("Czech");
      defaultLanguages.add("Danish");
      defaultLanguages.add("Dhivehi");
      defaultLanguages.add("Dutch");
      defaultLanguages.add("Esperanto");
      defaultLanguages.add("Estonian");
      defaultLanguages.add("Farsi");
      defaultLanguages.add("Finnish");
      defaultLanguages.add("French");
      defaultLanguages.add("Georgian");
      defaultLanguages.add("German");
      defaultLanguages.add("Greek");
      defaultLanguages.add("Gujrati");
      defaultLanguages.add("Hausa");
      defaultLanguages.add("Hebrew");
      defaultLanguages.add("Hindi");
      defaultLanguages.add("Hungarian");
      defaultLanguages.add("Icelandic");
      defaultLanguages.add("Igbo");
      defaultLanguages.add("Italian");
      defaultLanguages.add("Japanese");
      defaultLanguages.add("Javanese");
      defaultLanguages.add("Kazakh");
      defaultLanguages.add("Khmer");
      defaultLanguages.add("Korean");
      defaultLanguages.add("Lao");
      defaultLanguages.add("Malay");
      defaultLanguages.add("Marathi");
      defaultLanguages.add("Mongolian");
      defaultLanguages.add("Myanmar");
      defaultLanguages.add("Nepali");
      defaultLanguages.add("Portuguese");
      defaultLanguages.add("Russian");
      defaultLanguages.add("Spanish");
      defaultLanguages.add("Tamil");
      defaultLanguages.add("Turkish");
      defaultLanguages.add("Ukranian");
      defaultLanguages.add("Vietnamese");
      // Languages the user already moved to the second list are not offered again.
      defaultLanguages.removeAll(this.secondList);

      // The default list is saved at once, so the next launch takes the branch above; the second
      // list is not saved here and is written only on a click.
      SharedPreferences languagePref = getSharedPreferences("keyboardslang", MODE_PRIVATE);
      SharedPreferences.Editor editor = languagePref.edit();
      editor.putString("firstList", new Gson().toJson(this.firstList));
      editor.apply();

    }

    // Both adapters send clicks to the same static handler with the clicked string, and the
    // handler picks the direction by which list holds it. The callback returns Unit because it is
    // a Kotlin function type.
    ThemeLanguageAdapter themeAdapter = new ThemeLanguageAdapter(this.firstList,
        (item, imageView) -> {
            String clickedItem = (String) item;
            onItemClicked(LanguageActivity.this, clickedItem);

            return kotlin.Unit.INSTANCE;
          });
    this.firstListAdapter = themeAdapter;

    LanguageAdapter languageAdapter = new LanguageAdapter(this.secondList,
        (item, imageView) -> {

          String clickedItem = (String) item;
          onItemClicked(LanguageActivity.this, clickedItem);
          return kotlin.Unit.INSTANCE;
        });
    this.secondListAdapter = languageAdapter;

    if (this.secondList.isEmpty()) {
      this.lineTextView.setVisibility(View.GONE);
    }

    // Each RecyclerView gets its own vertical LinearLayoutManager, because a layout manager cannot
    // be attached to two views.
    firstListView.setLayoutManager(new LinearLayoutManager(this));

    firstListView.setAdapter(this.firstListAdapter);
    secondListView.setLayoutManager(new LinearLayoutManager(this));
    secondListView.setAdapter(this.secondListAdapter);
  }

  /**
   * Reads "firstList" from preferences and returns it as a list, or a new empty list when nothing
   * is stored, so callers never get null.
   */
  public final ArrayList<String> loadFirstList() {
    SharedPreferences languagePref =
        this.getSharedPreferences("keyboardslang", MODE_PRIVATE);
    ArrayList storedList = (ArrayList) new Gson()
        .fromJson(languagePref.getString("firstList", null),
            new StringListTypeToken().getType());

    ArrayList firstListArray = new ArrayList();
    if (storedList != null) {
      firstListArray = storedList;
    }
    return firstListArray;
  }

  // Moves the clicked language between the two lists, saves both lists and refreshes the adapters
  public static final void onItemClicked(LanguageActivity activity, String item) {

    // Example: clicking "French" while it is in firstList removes it there, appends it to the end
    // of secondList and shows the added toast. A second click finds it in secondList and moves it
    // back to the end of firstList. An item in neither list moves nothing, but the save and
    // refresh below still run.
    if (activity.firstList.contains(item)) {
      String message = activity.getString(R.string.language_added);
      (new CustomToast(1, activity, message)).show();
      activity.firstList.remove(item);
      activity.secondList.add(item);
      if (activity.secondList.isEmpty()) {
        Log.d("sjdsdjskldsldj", "onItemClicked: if 1 ");
        activity.lineTextView.setVisibility(View.GONE);

      } else {
        Log.d("sjdsdjskldsldj", "onItemClicked: else 1");
        activity.lineTextView.setVisibility(View.VISIBLE);
      }
    } else if (activity.secondList.contains(item)) {

      String message = activity.getString(R.string.language_removed);
      (new CustomToast(0, activity, message)).show();
      activity.secondList.remove(item);
      activity.firstList.add(item);
      // Removing the last chosen language leaves secondList empty, which hides the separator.
      if (activity.secondList.isEmpty()) {
        Log.d("sjdsdjskldsldj", "onItemClicked: if");
        activity.lineTextView.setVisibility(View.GONE);

      } else {
        Log.d("sjdsdjskldsldj", "onItemClicked: else ");
        activity.lineTextView.setVisibility(View.VISIBLE);

      }
    }
    // Both lists are written on every click, each through its own apply, so the saved state
    // matches memory even when only one list changed.
    SharedPreferences languagePref = activity.getSharedPreferences("keyboardslang", MODE_PRIVATE);
    SharedPreferences.Editor editor = languagePref.edit();
    editor.putString("firstList", new Gson().toJson(activity.firstList));
    editor.apply();

    SharedPreferences languagePref2 = activity.getSharedPreferences("keyboardslang", MODE_PRIVATE);
    SharedPreferences.Editor editor2 = languagePref2.edit();
    editor2.putString("secondList", new Gson().toJson(activity.secondList));
    editor2.apply();

    // notifyDataSetChanged redraws each list in full, since a click changes both lists.
    activity.firstListAdapter.notifyDataSetChanged();

    activity.secondListAdapter.notifyDataSetChanged();
  }

  /**
   * Subclassing TypeToken keeps the generic type ArrayList<String> at runtime, which Gson needs to
   * read a JSON array back as a list of strings.
   */
  public static final class StringListTypeToken extends TypeToken<ArrayList<String>> {

  }
}

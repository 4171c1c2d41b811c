/*
 * Lets the user pick an app language from a fixed list, with the current choice shown as a flag
 * and name header above a scrolling list of radio rows and a native ad loaded into a frame. The
 * stored code is read from the "Languages" preferences file under "languageCode" and seeds both
 * the header and the adapter's selectedCode. Row taps come back through onLanguageSelected, which
 * updates the header, selectedLanguageCode and the adapter together without writing preferences.
 * The set-language button's listener receives this activity and the same SharedPreferences object.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;

import app.click.LanguageAdLoadedListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import languagehelpers.LanguageItem;
import languagehelpers.SaveLanguageClickListener;
import app.click.NativeAdLoadCallback;

import listeners.BackArrowClickListener;


public final class Language extends AppCompatActivity implements LanguageAdapter.OnLanguageSelectedListener {
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public TextView countryName, setLanguageButton;
    public ImageView countryFlag, backArrow;
    /**
     * Holds the highlighted code. It starts as the stored preference value and changes on each row
     * tap, without being written back in this class.
     */
    public String selectedLanguageCode;
    public LanguageAdapter languageAdapter;
    /**
     * Serves as the start index of the header lookup loop in onCreate, that is, the first list
     * entry.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * List order is the on-screen order. Codes are compared with equals, so they are
     * case-sensitive: "zh" and "zh-TW" are different entries. Several entries share one flag drawable
     * but keep their own name and code.
     */
    public final List<LanguageItem> languages = java.util.Arrays.asList(
            new LanguageItem(R.drawable.afrikaans, "Afrikaans", "af"),
            new LanguageItem(R.drawable.albania, "Albanian", "sq"),
            new LanguageItem(R.drawable.amharic, "Amharic", "am"),
            new LanguageItem(R.drawable.arabic, "Arabic", "ar"),
            new LanguageItem(R.drawable.armenia, "Armenian", "hy"),
            new LanguageItem(R.drawable.azerbaijan, "Azerbaijani", "az"),
            new LanguageItem(R.drawable.belarusian, "Belarusian", "be"),
            new LanguageItem(R.drawable.bengali, "Bengali", "bn"),
            new LanguageItem(R.drawable.bosnian, "Bosnian", "bs"),
            new LanguageItem(R.drawable.bulgarian, "Bulgarian", "bg"),
            new LanguageItem(R.drawable.burmese, "Burmese", "my"),
            new LanguageItem(R.drawable.catalan, "Catalan", "ca"),
            new LanguageItem(R.drawable.chinese, "Chinese(Simplified)", "zh"),
            new LanguageItem(R.drawable.chinese, "Chinese(Traditional)", "zh-TW"),
            new LanguageItem(R.drawable.croatian, "Croatian", "hr"),
            new LanguageItem(R.drawable.czech, "Czech", "cs"),
            new LanguageItem(R.drawable.danish, "Danish", "da"),
            new LanguageItem(R.drawable.dutch, "Dutch", "nl"),
            new LanguageItem(R.drawable.estonian, "Estonian", "et"),
            new LanguageItem(R.drawable.filipino, "Filipino", "fil"),
            new LanguageItem(R.drawable.english, "English(US)", "en"),
            new LanguageItem(R.drawable.finnish, "Finnish", "fi"),
            new LanguageItem(R.drawable.french, "French", "fr"),
            new LanguageItem(R.drawable.galician, "Galician", "gl"),
            new LanguageItem(R.drawable.georgian, "Georgian", "ka"),
            new LanguageItem(R.drawable.german, "German", "de"),
            new LanguageItem(R.drawable.greek, "Greek", "el"),
            new LanguageItem(R.drawable.hindi, "Gujarati", "gu"),
            new LanguageItem(R.drawable.hindi, "Hindi", "hi"),
            new LanguageItem(R.drawable.hungarian, "Hungarian", "hu"),
            new LanguageItem(R.drawable.icelandic, "Icelandic", "is"),
            new LanguageItem(R.drawable.indonesian, "Indonesian", "in"),
            new LanguageItem(R.drawable.italian, "Italian", "it"),
            new LanguageItem(R.drawable.japanese, "Japanese", "ja"),
            new LanguageItem(R.drawable.hindi, "Kannada", "kn"),
            new LanguageItem(R.drawable.kazakh, "Kazakh", "kk"),
            new LanguageItem(R.drawable.khmer, "Khmer", "km"),
            new LanguageItem(R.drawable.korean, "Korean", "ko"),
            new LanguageItem(R.drawable.kyrgyz, "Kyrgyz", "ky"),
            new LanguageItem(R.drawable.lao, "Lao", "lo"),
            new LanguageItem(R.drawable.latvian, "Latvian", "lv"),
            new LanguageItem(R.drawable.lithuanian, "Lithuanian", "lt"),
            new LanguageItem(R.drawable.macedonian, "Macedonian", "mk"),
            new LanguageItem(R.drawable.malay, "Malay", "ms"),
            new LanguageItem(R.drawable.hindi, "Malayalam", "ml"),
            new LanguageItem(R.drawable.hindi, "Marathi", "mr"),
            new LanguageItem(R.drawable.mongolian, "Mongolian", "mn"),
            new LanguageItem(R.drawable.nepali, "Nepali", "ne"),
            new LanguageItem(R.drawable.norwegian, "Norwegian", "no"),
            new LanguageItem(R.drawable.persian, "Persian", "fa"),
            new LanguageItem(R.drawable.polish, "Polish", "pl"),
            new LanguageItem(R.drawable.portugese, "Portugese", "pt"),
            new LanguageItem(R.drawable.hindi, "Punjabi", "pa"),
            new LanguageItem(R.drawable.romanian, "Romanian", "ro"),
            new LanguageItem(R.drawable.russian, "Russian", "ru"),
            new LanguageItem(R.drawable.serbian, "Serbian", "sr"),
            new LanguageItem(R.drawable.sinhala, "Sinhala", "si"),
            new LanguageItem(R.drawable.slovak, "Slovak", "sk"),
            new LanguageItem(R.drawable.slovenian, "Slovenian", "sl"),
            new LanguageItem(R.drawable.spanish, "Spanish", "es"),
            new LanguageItem(R.drawable.swahili, "Swahili", "sw"),
            new LanguageItem(R.drawable.swedish, "Swedish", "sv"),
            new LanguageItem(R.drawable.hindi, "Tamil", "ta"),
            new LanguageItem(R.drawable.hindi, "Telugu", "te"),
            new LanguageItem(R.drawable.thai, "Thai", "th"),
            new LanguageItem(R.drawable.turkish, "Turkish", "tr"),
            new LanguageItem(R.drawable.ukranian, "Ukranian", "uk"),
            new LanguageItem(R.drawable.urdu, "Urdu", "ur"),
            new LanguageItem(R.drawable.vietnamese, "Vietnamese", "vi"),
            new LanguageItem(R.drawable.zulu, "Zulu", "zu")
            );
    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        backArrow = findViewById(R.id.backarrow);
        Toolbar toolbar = findViewById(R.id.toolbar);
        countryFlag = findViewById(R.id.countryFlag);
        countryName = findViewById(R.id.countryName);
        recyclerView = findViewById(R.id.recycler);
        setLanguageButton = findViewById(R.id.setLanguage);

        // Loads a native ad into the ad container
        adContainer = findViewById(R.id.adNativeLanguage);
        // The ad unit id comes from a string resource. LanguageAdLoadedListener receives each
        // loaded native ad together with adContainer, and NativeAdLoadCallback is the AdListener
        // for load events.
        String nativeAdId = getResources().getString(R.string.nativeadvance_id);
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdId);

        LanguageAdLoadedListener callback = new LanguageAdLoadedListener(this, adContainer);
        builder.forNativeAd(callback);

        NativeAdLoadCallback adListener = new NativeAdLoadCallback();
        AdLoader adLoaderInstance = builder.withAdListener(adListener).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        // The request fires during onCreate, so the ad loads while the rest of setup runs and
        // arrives later through the callback.
        adLoaderInstance .loadAd(adRequest);
        // This null check and the ones below let onCreate run with a layout that leaves out any of
        // these views.
        if (backArrow != null) backArrow.setOnClickListener(new BackArrowClickListener(1, this));

        SharedPreferences sharedPref = getSharedPreferences("Languages", MODE_PRIVATE);
        // When nothing has been saved yet, "en" is used, which matches the English(US) entry.
        selectedLanguageCode = sharedPref.getString("languageCode", "en");

        // Scans the whole list with no break. Codes in the list are unique, so at most one entry
        // matches; for example, the default "en" matches index 20. If the stored code matches no
        // entry, the header keeps whatever the layout set.
        for (int i = DEFAULT_INDEX; i < languages.size(); i = i + 1) {
            if (languages.get(i).code.equals(selectedLanguageCode)) {
                if (countryFlag != null) countryFlag.setImageResource(languages.get(i).flag);
                if (countryName != null) countryName.setText(languages.get(i).name);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if (recyclerView != null) recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this same list instance, and this activity as its selection listener,
        // so row taps call back into onLanguageSelected.
        languageAdapter = new LanguageAdapter(this, languages, this);
        if (recyclerView != null) recyclerView.setAdapter(languageAdapter);
        // onBindViewHolder calls selectedCode.equals, so a non-null code has to be set here before
        // rows bind; notifyDataSetChanged then rebinds every row with the new radio state.
        if (languageAdapter != null) {
            languageAdapter.selectedCode = selectedLanguageCode;
            languageAdapter.notifyDataSetChanged();
        }

        if (setLanguageButton != null)
            setLanguageButton.setOnClickListener(new SaveLanguageClickListener(this, sharedPref));

    }

    /**
     * Back opens MainActivity as a new activity and finishes this one instead of popping the back
     * stack; a choice held only in selectedLanguageCode is lost with it.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Called through the adapter's listener field with the tapped row's fields. Example: tapping
     * the French row shows French in the header and sets selectedLanguageCode to "fr". The rebind
     * then checks only that row's radio button, since codes are unique.
     */
    @Override
    public final void onLanguageSelected(int flag, String name, String code) {
        if (countryFlag != null) countryFlag.setImageResource(flag);
        if (countryName != null) countryName.setText(name);
        selectedLanguageCode = code;
        if (languageAdapter != null) {
            languageAdapter.selectedCode = code;
            languageAdapter.notifyDataSetChanged();
        }
    }

}

/*
 * Drives the full apply flow of each theme tab's adapter and click listener against a local
 * ThemesServer. tapApplyAndPreview fetches page 1 of the tab's JSON, parses it with Gson, submits
 * the items to the adapter and clears the "photo_keyboard" preferences. It then puts an
 * interstitial into InterstitialHolder, taps the first item, and checks that the ad shows and that
 * the dialog names a theme from the JSON and loads both thumbnails. Apply must close the dialog,
 * store nine PNG images and the theme keys, and start exactly one PreviewActivity. A second tap
 * shows the applied label, and a reordered list still opens the tapped theme.
 */
package app.keyboard.theme2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.*;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import app.theme.InterstitialHolder;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import themesserver.ThemesServer;

/** Each tab: tap an item (dialog, interstitial), Apply (nine PNGs and the theme keys), one preview. */
@RunWith(RobolectricTestRunner.class)
public class ThemeApplyFlowTest {
    /**
     * Preference keys under which Apply must store each downloaded image as Base64 text; all nine
     * have to decode to a bitmap.
     */
    static final String[] IMAGE_KEYS = {"keybgdrawable", "specialkeybgdrawable", "spacebuttondrawable", "donebuttonicon",
            "deletebuttonicon", "smallshiftbuttonicon", "bigshiftbuttonicon", "themebackgroundapi", "bluredapithemebg"};
    ThemesServer server;
    AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = ThemesServer.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling plus a 10 ms sleep, roughly ten seconds, before the final
        // assert reports a timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    <T, A extends PagingDataAdapter<T, ?>> void tapApplyAndPreview(String path, Class<?> apiType, A adapter,
            Function<Object, List<T>> items, BiFunction<A, Integer, View.OnClickListener> listener) throws Exception {
        String json;
        try (InputStream in = new URL(server.baseUrl() + path + "?page=1").openStream()) {
            // The \A delimiter matches only the start of input, so next() returns the whole
            // response body as one token.
            json = new Scanner(in).useDelimiter("\\A").next();
        }
        List<T> list = items.apply(new Gson().fromJson(json, apiType));
        adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.submitData(host.getLifecycle(), PagingData.from(list));
        await(() -> adapter.getItemCount() == list.size());
        SharedPreferences prefs = host.getSharedPreferences("photo_keyboard", 0);
        // Clearing only after the list is ready means every key checked later was written by this
        // apply alone.
        prefs.edit().clear().commit();

        boolean[] adShown = {false};
        InterstitialAd.load(host, "ad", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        adShown[0] = true;
                    }
                });
                // The callback records when the ad goes full screen, which the assert after the
                // tap relies on.
                InterstitialHolder.interstitialAd = ad;
            }
        });
        ShadowLooper.idleMainLooper();
        // The listener is built for adapter position 0 and called with a null view, so the tap
        // must work without the clicked view.
        listener.apply(adapter, 0).onClick(null);
        assertTrue(adShown[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String name = ((TextView) dialog.findViewById(R.id.theme_name)).getText().toString();
        // The name must appear as a quoted JSON string, which ties the dialog to the fetched data.
        assertTrue(name, !name.isEmpty() && json.contains("\"" + name + "\""));
        ImageView big = dialog.findViewById(R.id.thumbnail_image), small = dialog.findViewById(R.id.thumbnail_imagesmall);
        await(() -> big.getDrawable() != null && small.getDrawable() != null);

        dialog.findViewById(R.id.applythemedialog).performClick();
        assertFalse(dialog.isShowing());
        await(() -> {
            for (String k : IMAGE_KEYS) {
                String s = prefs.getString(k, null);
                if (s == null) return false;
                // A key counts as done only when its text decodes from Base64 and then into a
                // bitmap; a missing key keeps the wait going.
                byte[] png = Base64.decode(s, Base64.DEFAULT);
                if (BitmapFactory.decodeByteArray(png, 0, png.length) == null) return false;
            }
            return true;
        });
        String bg = prefs.getString("themeapi", null);
        // The background is stored as a URL on the test server, and the same string must later
        // arrive as the preview extra.
        assertTrue(bg, bg.startsWith(server.baseUrl()));
        assertEquals("#FFFFFF", prefs.getString("fontcolor", null));
        // isgif is expected true only for the gifs tab and false for the other four.
        assertEquals(path.equals("gifs"), prefs.getBoolean("isgif", false));

        // The preview starts after a delay, so 100 ms of looper time passes first; the null check
        // below proves only one preview was started.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent preview = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(name, preview.getStringExtra("themename"));
        assertEquals(bg, preview.getStringExtra("ThemevaluePreview"));
        assertNotNull(preview.getStringExtra("smallpreviewicon"));
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());

        listener.apply(adapter, 0).onClick(null);
        // Tapping the same theme again shows its dialog with the button labelled with the applied
        // string.
        assertEquals(host.getString(R.string.applied),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.applythemedialog)).getText().toString());

        // a list update that moves the rows: the row now last still opens the theme tapped above
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(adapter);
        // Measures a 400-pixel-wide list with an unspecified height and lays it out 5000 pixels
        // tall, so every row of the small page gets bound.
        Runnable lay = () -> { rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0); rows.layout(0, 0, 400, 5000); };
        lay.run();
        List<T> moved = new ArrayList<>(list);
        Collections.reverse(moved);
        adapter.submitData(host.getLifecycle(), PagingData.from(moved));
        await(() -> adapter.peek(0) == moved.get(0));
        lay.run();
        // After the reverse, the first tapped item sits at position size − 1, and clicking that
        // row must still open it, so the click follows the item rather than its old position.
        rows.findViewHolderForAdapterPosition(list.size() - 1).itemView.performClick();
        assertEquals(name, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.theme_name)).getText().toString());
    }

    @Test
    public void themeTab() throws Exception {
        // Each tab supplies its endpoint path, response class, adapter, a getter for the item
        // list, and its listener's constructor taking the adapter and a position.
        tapApplyAndPreview("themes", ApiResponse.class, new ItemAdapter(), r -> ((ApiResponse) r).getResponse(), ItemThemeClickListener::new);
    }

    @Test
    public void hotTab() throws Exception {
        tapApplyAndPreview("hot", ApiResponseHot.class, new HotAdapter(), r -> ((ApiResponseHot) r).getResponse(), HotItemClickListener::new);
    }

    @Test
    public void threeDTab() throws Exception {
        tapApplyAndPreview("3d", ApiResponse3D.class, new ThemeItem3DAdapter(), r -> ((ApiResponse3D) r).getResponse(), ThemeItem3DClickListener::new);
    }

    @Test
    public void forYouTab() throws Exception {
        tapApplyAndPreview("foryou", ApiResponseForyou.class, new ForyouAdapter(), r -> ((ApiResponseForyou) r).getResponse(), ForyouItemClickListener::new);
    }

    @Test
    public void gifsTab() throws Exception {
        tapApplyAndPreview("gifs", ApiResponseGifs.class, new GifAdapter(), r -> ((ApiResponseGifs) r).getResponse(), GifItemClickListener::new);
    }
}

package app.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.hx;
import com.dalmero.bluekeyboardtheme.royalblue.R;

/**
 * Fills a NativeAdView from the ad. The layout must contain the five ad_ ids, each with the view
 * type it is cast to here.
 */
public final class NativeAdViewBinder {
   public static void populateNativeAdView(hx nativeAd, NativeAdView adView) {
      adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
      adView.setBodyView(adView.findViewById(R.id.ad_body));
      adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
      adView.setIconView(adView.findViewById(R.id.ad_app_icon));
      adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
      View child = adView.getHeadlineView();
      l8.h_2.c(child);
      ((TextView)child).setText(nativeAd.b());
      if (nativeAd.a() == null) {
         child = adView.getBodyView();
         l8.h_2.c(child);
         // A missing body, call-to-action or rating uses INVISIBLE (4), so the view keeps its
         // space and the layout does not shift.
         child.setVisibility(4);
      } else {
         child = adView.getBodyView();
         l8.h_2.c(child);
         child.setVisibility(0);
         child = adView.getBodyView();
         l8.h_2.c(child);
         ((TextView)child).setText(nativeAd.a());
      }

      if (nativeAd.e() == null) {
         child = adView.getCallToActionView();
         l8.h_2.c(child);
         child.setVisibility(4);
      } else {
         child = adView.getCallToActionView();
         l8.h_2.c(child);
         child.setVisibility(0);
         child = adView.getCallToActionView();
         l8.h_2.c(child);
         ((TextView)child).setText(nativeAd.e());
      }

      gx icon = nativeAd.c;
      if (icon == null) {
         child = adView.getIconView();
         l8.h_2.c(child);
         // A missing icon uses GONE (8) instead, so its space collapses.
         child.setVisibility(8);
      } else {
         child = adView.getIconView();
         l8.h_2.c(child);
         ((ImageView)child).setImageDrawable(icon.b);
         child = adView.getIconView();
         l8.h_2.c(child);
         child.setVisibility(0);
      }

      if (nativeAd.f() == null) {
         child = adView.getStarRatingView();
         l8.h_2.c(child);
         child.setVisibility(4);
      } else {
         child = adView.getStarRatingView();
         l8.h_2.c(child);
         RatingBar ratingBar = (RatingBar)child;
         Double rating = nativeAd.f();
         l8.h_2.c(rating);
         // The rating arrives as a Double and is narrowed to float for RatingBar.
         ratingBar.setRating((float) (double)rating);
         child = adView.getStarRatingView();
         l8.h_2.c(child);
         child.setVisibility(0);
      }

      // Called last, after every asset view is registered and filled.
      adView.setNativeAd(nativeAd);
   }
}

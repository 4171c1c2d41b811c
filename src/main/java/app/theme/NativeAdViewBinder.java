/*
 * Fills a native ad layout with the assets of one NativeAd. It first registers the layout's
 * headline, body, call-to-action, icon and star views on the NativeAdView, then reads each back to
 * write its asset or hide it when the asset is absent. Finally it hands the ad itself to the view.
 */
package app.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewBinder {
   public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
      // The layout must contain all five ids: findViewById returns null for a missing one, and the
      // checkNotNull after the matching getter then fails.
      adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
      adView.setBodyView(adView.findViewById(R.id.ad_body));
      adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
      adView.setIconView(adView.findViewById(R.id.ad_app_icon));
      adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
      View child = adView.getHeadlineView();
      Intrinsics.checkNotNull(child);
      ((TextView)child).setText(nativeAd.getHeadline());
      if (nativeAd.getBody() == null) {
         child = adView.getBodyView();
         Intrinsics.checkNotNull(child);
         // A missing body, call-to-action or rating uses INVISIBLE, so the view keeps its
         // space and the layout does not shift.
         child.setVisibility(View.INVISIBLE);
      } else {
         child = adView.getBodyView();
         Intrinsics.checkNotNull(child);
         child.setVisibility(View.VISIBLE);
         child = adView.getBodyView();
         Intrinsics.checkNotNull(child);
         ((TextView)child).setText(nativeAd.getBody());
      }

      if (nativeAd.getCallToAction() == null) {
         child = adView.getCallToActionView();
         Intrinsics.checkNotNull(child);
         child.setVisibility(View.INVISIBLE);
      } else {
         child = adView.getCallToActionView();
         Intrinsics.checkNotNull(child);
         child.setVisibility(View.VISIBLE);
         child = adView.getCallToActionView();
         Intrinsics.checkNotNull(child);
         ((TextView)child).setText(nativeAd.getCallToAction());
      }

      // The icon is read once and reused for both the check and the drawable.
      NativeAd.Image icon = nativeAd.getIcon();
      if (icon == null) {
         child = adView.getIconView();
         Intrinsics.checkNotNull(child);
         // A missing icon uses GONE instead, so its space collapses.
         child.setVisibility(View.GONE);
      } else {
         child = adView.getIconView();
         Intrinsics.checkNotNull(child);
         ((ImageView)child).setImageDrawable(icon.getDrawable());
         child = adView.getIconView();
         Intrinsics.checkNotNull(child);
         child.setVisibility(View.VISIBLE);
      }

      if (nativeAd.getStarRating() == null) {
         child = adView.getStarRatingView();
         Intrinsics.checkNotNull(child);
         child.setVisibility(View.INVISIBLE);
      } else {
         child = adView.getStarRatingView();
         Intrinsics.checkNotNull(child);
         RatingBar ratingBar = (RatingBar)child;
         Double rating = nativeAd.getStarRating();
         Intrinsics.checkNotNull(rating);
         // The Double rating is narrowed to the float RatingBar takes, for example 4.5 becomes
         // 4.5f.
         ratingBar.setRating((float) (double)rating);
         child = adView.getStarRatingView();
         Intrinsics.checkNotNull(child);
         child.setVisibility(View.VISIBLE);
      }

      // This runs last, after every asset view is registered and filled.
      adView.setNativeAd(nativeAd);
   }
}

package app.theme;

/**
 * Latest loaded interstitial, null after load failure, show failure or dismissal.
 */
public final class InterstitialHolder {
   public static p4.a_2 interstitialAd;
}

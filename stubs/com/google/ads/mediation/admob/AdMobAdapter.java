/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package com.google.ads.mediation.admob;

/** Only the key under which a request carries its network extras. */
public class AdMobAdapter {
}

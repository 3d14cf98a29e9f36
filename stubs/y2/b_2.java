/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package y2;

import l2.m_2;

/** Listens to an interstitial load: a failed, b loaded. */
public abstract class b_2 {
    public abstract void a(m_2 error);

    public abstract void b(a_2 ad);
}

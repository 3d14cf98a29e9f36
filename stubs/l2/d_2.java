/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package l2;

/** Listens to a banner: e on a failed load, i on a load. */
public abstract class d_2 {
    public void e(m_2 error) {
    }

    public void i() {
    }
}

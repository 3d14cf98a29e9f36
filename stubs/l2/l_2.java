/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package l2;

/** Listens to a full-screen ad: b dismissed, c failed to show, e showed; a and d unused here. */
public abstract class l_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(b_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}

/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package l2;

/** The error of an ad load. */
public class m_2 extends b_2 {
    public static final int NETWORK_ERROR = 2;

    public m_2(int code, String message) {
        super(code, message);
    }
}

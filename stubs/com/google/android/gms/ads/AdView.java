/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import l2.d_2;
import l2.g_2;
import l2.h_2;
import l2.m_2;

/** A banner: once loaded, a plain amber strip of the ad size's height. */
public class AdView extends View {
    private String adUnitId;
    private h_2 adSize;
    private d_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner for the request and tells the listener how it went. */
    public void b(g_2 request) {
        if (!MobileAds.networkAvailable(getContext())) {
            if (adListener != null) {
                adListener.e(new m_2(m_2.NETWORK_ERROR, "No network: no banner for " + adUnitId));
            }
            return;
        }
        int heightDp = adSize == null ? h_2.BANNER_HEIGHT_DP : adSize.heightDp;
        setMinimumHeight((int) (heightDp * getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFFFFC107);
        if (adListener != null) {
            adListener.i();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}

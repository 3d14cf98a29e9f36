/*
 * Checks where Splash leads and that it finishes itself each time. It opens SelectLanguage until a
 * language is marked chosen and HomeScreen after that, with a banner when the network is up and
 * none when the consent update fails.
 */
package com.gardatix.airplanephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Splash launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs the work posted to the main looper during start-up before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void assertWentTo(Class<?> screen, Splash splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchShowsAdsThenOpensLanguagePicker() {
        Splash splash = launch();
        // No isSelected flag is stored yet, so the language picker comes next.
        assertWentTo(SelectLanguage.class, splash);
        FrameLayout banner = splash.findViewById(R.id.llBanner);
        // Exactly one child means the banner was added once.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void chosenLanguageOpensHomeScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LangPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("isSelected", true).commit();
        assertWentTo(HomeScreen.class, launch());
    }

    @Test
    public void failedConsentUpdateSkipsAds() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the consent information update fails, so no banner is loaded, yet
        // the language picker still opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = launch();
        assertWentTo(SelectLanguage.class, splash);
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.llBanner)).getChildCount());
    }
}

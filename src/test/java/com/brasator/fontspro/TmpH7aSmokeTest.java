package com.brasator.fontspro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brasator.fontspro.app.FontsApp;
import com.brasator.fontspro.crashutility.CrashDialogActivity;
import com.brasator.fontspro.crashutility.CrashUtility;
import com.brasator.fontspro.ui.LauncherActivity;
import com.brasator.fontspro.ui.MainActivity;
import com.brasator.fontspro.ui.about.AboutActivity;
import com.brasator.fontspro.ui.admob.AdmobNativeInterstitialActivity;
import com.brasator.fontspro.ui.settings.activity.SimpleWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TmpH7aSmokeTest {
    @org.junit.After public void tearDown() { com.google.firebase.FirebaseApp.clearInstancesForTest(); FontsApp.isFirstRun = true; }
    private Intent next() {
        return shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashFirstStart() {
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent i = next();
        System.out.println("after 500ms: " + i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        i = next();
        System.out.println("after 2500ms: " + i);
        assertNotNull(i);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void splashNoNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent i = next();
        assertNotNull(i);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setupScreen() {
        Context ctx = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        c.get().onWindowFocusChanged(true);
        View enable = c.get().findViewById(R.id.enable_button);
        View change = c.get().findViewById(R.id.change_button);
        assertTrue(enable.isEnabled());
        assertFalse(change.isEnabled());
        enable.performClick();
        Intent i = next();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, i.getAction());
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, "com.brasator.fontspro/.ime.core.FontsProKeyboard");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent r = next();
        System.out.println("relaunch: " + r);
        c.get().onWindowFocusChanged(true);
        assertFalse(enable.isEnabled());
        assertTrue(change.isEnabled());
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.brasator.fontspro/.ime.core.FontsProKeyboard");
        c.get().onWindowFocusChanged(true);
        i = next();
        assertEquals("com.brasator.fontspro.ui.input.InputKeyboardActivity", i.getComponent().getClassName());
    }

    @Test
    public void crash() {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom-h7a"));
        Context ctx = RuntimeEnvironment.getApplication();
        assertTrue(CrashUtility.INSTANCE.getUnhandledStacktrace(ctx).contains("boom-h7a"));
        Intent i = next();
        assertEquals(CrashDialogActivity.class.getName(), i.getComponent().getClassName());
        CrashDialogActivity a = Robolectric.buildActivity(CrashDialogActivity.class, i).setup().get();
        TextView t = a.findViewById(R.id.stacktrace);
        assertTrue(t.getText().toString().contains("boom-h7a"));
    }

    @Test
    public void about() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView v = a.findViewById(R.id.about_vs);
        System.out.println("about text: '" + v.getText() + "' vis=" + v.getVisibility());
    }

    @Test
    public void web() {
        Intent in = SimpleWebActivity.Companion.getLaunchIntent(RuntimeEnvironment.getApplication(), "https://example.com/", 0);
        ActivityController<SimpleWebActivity> c = Robolectric.buildActivity(SimpleWebActivity.class, in).setup();
        assertEquals("https://example.com/", shadowOf(c.get().mWebView).getLastLoadedUrl());
        c.pause().stop().destroy();
    }

    @Test
    public void interstitialNoAd() {
        Intent in = AdmobNativeInterstitialActivity.getNewIntent(RuntimeEnvironment.getApplication(), "x");
        AdmobNativeInterstitialActivity a = Robolectric.buildActivity(AdmobNativeInterstitialActivity.class, in).setup().get();
        assertTrue(a.isFinishing());
    }
}

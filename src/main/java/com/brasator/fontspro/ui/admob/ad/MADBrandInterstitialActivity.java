/*
 * Base for full-screen interstitials that, when dismissed, forward the user to an app named in the
 * starting intent. Subclasses supply the ad id, the brand text and the icon, and inflateView
 * writes the brand into the layout. Stopping the screen, pressing Back and subclass requests all
 * lead to launchActivityByIntent, which starts the target at most once and then finishes with a
 * fade.
 */
package com.brasator.fontspro.ui.admob.ad;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brasator.fontspro.R;

public abstract class MADBrandInterstitialActivity extends AppCompatActivity {

    /**
     * Read by subclasses to decide whether the brand area is visible; when the extra is absent the
     * brand is hidden.
     */
    public static final String EXTRA_SHOW_BRAND = "extra_show_brand";
    /**
     * Set only after startActivity succeeds, so later calls skip the launch and just finish.
     */
    public boolean isActivityLaunched = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features are requested before super.onCreate so that they come ahead of any
        // content, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    /**
     * The brand views are optional: layouts without brand_name or brand_icon are left untouched,
     * and the result is always true.
     */
    public boolean inflateView() {
        TextView brandNameView = findViewById(R.id.brand_name);
        if (brandNameView != null) {
            brandNameView.setText(getDisplayString());
        }
        ImageView brandIconView = findViewById(R.id.brand_icon);
        if (brandIconView != null) {
            brandIconView.setImageResource(getDisplayIconId());
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen counts as dismissal, so a pending target is launched and this screen
        // finishes.
        launchActivityByIntent(getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            launchActivityByIntent(getIntent());
        }
        // Back is consumed here, so the default back handling does not also run; other keys go to
        // the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @SuppressLint("WrongConstant")
    public void launchActivityByIntent(@Nullable Intent intent) {
        // Needs a launchPackage extra. The launch extras are then removed from this activity's
        // intent, so a second call finds none and only finishes.
        if (!isActivityLaunched && intent != null && intent.hasExtra("launchPackage")) {
            String launchPackage = intent.getStringExtra("launchPackage");
            String launchClass = intent.getStringExtra("launchClass");
            intent.removeExtra("launchPackage");
            intent.removeExtra("launchClass");
            try {
                if (!TextUtils.isEmpty(launchPackage)) {
                    // Example: with launchPackage set and launchClass empty, that package's
                    // default launcher activity starts; with launchClass set, that exact component
                    // is used instead. Any exception is printed and ignored.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(launchPackage);
                    if (!TextUtils.isEmpty(launchClass)) {
                        launchIntent.setComponent(new ComponentName(launchPackage, launchClass));

                    }
                    // NEW_TASK and CLEAR_TOP start the target in its own task and clear any
                    // activities above it if it is already running.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (intent.hasExtra("copyExtras")) {
                        // Copied after the launch keys were removed, so the target gets the
                        // remaining extras but not launchPackage or launchClass.
                        launchIntent.putExtras(intent.getExtras());
                    }

                    startActivity(launchIntent);
                    isActivityLaunched = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not anything was started, so this screen always closes here.
        finish();
        overridePendingTransition(R.anim.mad_screen_fade_in, R.anim.mad_screen_fade_out);
    }

    public abstract String getAdId();

    public abstract String getDisplayString();

    public abstract int getDisplayIconId();

    public interface OnSkipListener {
        boolean onSkipClicked(Intent intent);
    }
}

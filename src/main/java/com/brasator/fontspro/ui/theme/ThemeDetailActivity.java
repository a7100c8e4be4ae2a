/*
 * Shows the detail page for one theme, opened either from a Theme stored under "key_theme" or from
 * an Item that the inherited setIntent stores. onCreate tries the Theme first, then falls back to
 * the Item, and closes the screen if neither is present. It then passes the resulting key to
 * fetchItem. Package-name, key and download behaviour depend on mTheme, so they work only on the
 * Theme path. A download tap opens the store or a browser and appends an install referrer when the
 * screen was opened from a notification.
 */
package com.brasator.fontspro.ui.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.fontspro.data.Item;
import com.brasator.fontspro.data.Theme;
import com.brasator.fontspro.utils.DeviceUtils;
import com.brasator.fontspro.utils.GooglePlay;
import com.brasator.fontspro.utils.adutils.MADAdLoaderCallback;
import com.brasator.fontspro.utils.adutils.MADConfig;

import java.net.URLEncoder;

public class ThemeDetailActivity extends BaseDetailActivity<Theme> implements View.OnClickListener {

    private String mKey;
    private Theme mTheme;

    public static Intent newIntent(@NonNull Context context, @NonNull Theme theme, String source) {
        Intent i = new Intent(context, ThemeDetailActivity.class);
        i.putExtra("key_theme", theme);
        // setIntent comes from the base class and records the source, and the push id in the
        // overload below, on the same intent.
        setIntent(i, source);
        return i;
    }

    public static Intent newIntent(@NonNull Context context, @NonNull Theme theme, String source, int pushId) {
        Intent i = new Intent(context, ThemeDetailActivity.class);
        i.putExtra("key_theme", theme);
        setIntent(i, source, pushId);
        return i;
    }

    public static Intent newIntent(@NonNull Context context, @NonNull Item item, String source, int pushId) {
        Intent i = new Intent(context, ThemeDetailActivity.class);
        // No "key_theme" extra is set here, so onCreate takes the Item branch and mTheme stays
        // null.
        setIntent(i, item, source, pushId);
        return i;
    }

    public static Intent newIntent(@NonNull Context context, @NonNull Item item, String source) {
        Intent i = new Intent(context, ThemeDetailActivity.class);
        setIntent(i, item, source);
        return i;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTheme = getIntent().getParcelableExtra("key_theme");
        if (mTheme == null) {
            item = getIntent().getParcelableExtra("key_item");
            if (item != null) {
                // Name and package name are passed as null, the image fills the preview slot, and
                // themeBean goes into the fifth slot, where buildUi(Theme) passes the author.
                buildUi(getApplicationContext(), null, item.image, null, item.themeBean);
                mKey = item.key;
            } else {
                // finish() does not return from onCreate, so fetchItem below still runs, with mKey
                // null.
                finish();
            }
        } else {
            mKey = mTheme.key;
            buildUi(mTheme);
        }
        fetchItem(mKey);
    }

    @Override
    public void buildUi(Theme theme) {
        buildUi(getApplicationContext(), theme.name, theme.preview, theme.pkgName, theme.author);
    }

    @Override
    public String getAdId() {
        return MADConfig.getAdmobNativeIdDetailedView();
    }

    @Override
    @Nullable
    public MADAdLoaderCallback getAdLoaderCallback() {
        return MADConfig.getDetailAdMobCallback();
    }

    @Override
    public String getKoalaOid() {
        return DeviceUtils.getKoalaAdIdWithModelInfo("kk_comn_emj_detl");
    }

    @Override
    @NonNull
    public DetailType getDetailType() {
        return DetailType.THEME;
    }

    @Nullable
    @Override
    public String getDetailPackageName() {
        // Null when the screen was opened from an Item, because only the Theme branch of onCreate
        // sets mTheme.
        return mTheme == null ? null : mTheme.pkgName;
    }

    @Nullable
    @Override
    public String getDetailPackageKey() {
        return mTheme == null ? null : mTheme.key;
    }

    @Override
    public void onDownloadClicked(int btnId) {
        // An Item launch or an empty download URL makes the whole tap a no-op, and
        // super.onDownloadClicked is skipped as well.
        if (mTheme != null && !TextUtils.isEmpty(mTheme.downloadUrl)) {
            // The referrer goes on a copy, so a repeated tap does not append it again.
            String downloadUrl = mTheme.downloadUrl;
            if ("notify".equalsIgnoreCase(source)) {
                // With app name "A" and push id 7, the string "utm_source=A&utm_campaign=7" is
                // URL-encoded, turning & into %26 and = into %3D, so it stays a single referrer
                // value inside the URL.
                String ref = URLEncoder.encode("utm_source=" + getAppName() + "&utm_campaign=" + pushId);
                downloadUrl = downloadUrl + "&referrer=" + ref;
            }
            // On success the screen closes through the shared-element transition; on failure it
            // stays open and shows a toast.
            boolean isDownloadSuccess = GooglePlay.startGooglePlayOrByBrowserWithRef(getApplicationContext(), downloadUrl, MADConfig.getProductName());
            if (!isDownloadSuccess) {
                Toast.makeText(this, "!isDownloadSuccess", Toast.LENGTH_SHORT).show();
            } else {
                supportFinishAfterTransition();
            }
            // The base handler runs after the launch attempt whether or not that attempt
            // succeeded.
            super.onDownloadClicked(btnId);
        }
    }

    @Override
    public String getKAEFrom() {
        // The same tag is returned by getKAEDetail and passed to getKoalaOid.
        return "kk_comn_emj_detl";
    }

    @Override
    public String getKAEDetail() {
        return "kk_comn_emj_detl";
    }

    /**
     * Left empty, so the key that onCreate passes triggers no lookup on this screen.
     */
    @Override
    public void fetchItem(String key) {
    }

    @Override
    public boolean showAuthor() {
        return false;
    }

    @Override
    public String getDetailFacebookAdId() {
        return "";
    }
}

/*
 * Describes an ad slot by module name, tracking item, ad-choices position and AdMob AdSize, and
 * keeps a static registry of instances built through Builder. build stores each result under its
 * module name so that retrieveModuleAdNameByKey can look it up later. Building again with the same
 * name replaces the earlier entry.
 */
package com.brasator.fontspro.utils.adutils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;

import java.util.HashMap;

public class ModuleAdName {
    /**
     * Only Builder.build adds entries, so instances made with the public constructor are not
     * registered; nothing in this class removes entries.
     */
    private static HashMap<String, ModuleAdName> sModuleAdNameMap = new HashMap<>();

    @NonNull
    private String mModuleName;
    @NonNull
    private String mTrackItem;
    @NonNull
    private AdSize mAdSize;
    private int mAdChoicePosition;
    public ModuleAdName(@NonNull String moduleName
            , @NonNull String trackItem
            , int adChoicePosition
            , @NonNull AdSize adSize) {
        mModuleName = moduleName;
        mTrackItem = trackItem;
        mAdChoicePosition = adChoicePosition;
        mAdSize = adSize;
    }
    @NonNull
    public String getModuleName() {
        return mModuleName;
    }
    @NonNull
    public String getTrackItem() {
        return mTrackItem;
    }
    @NonNull
    public int getAdChoicePosition() {
        return mAdChoicePosition;
    }
    @NonNull
    public AdSize getAdSize() {
        return mAdSize;
    }
    public static class Builder {
        @NonNull
        private String moduleName = "";
        @NonNull
        private String trackItem = "";
        /**
         * Defaults when a setter is not called: position 3 and AdSize.BANNER. Module name and
         * track item default to empty strings, so builds without a module name all overwrite the
         * same registry entry.
         */
        private int adChoicePosition = 3;
        private AdSize adSize = AdSize.BANNER;
        public Builder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }
        public Builder setTrackItem(String item) {
            this.trackItem = item;
            return this;
        }
        public Builder setAdChoicePosition(int adChoice) {
            this.adChoicePosition = adChoice;
            return this;
        }
        public Builder setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }
        public ModuleAdName build() {
            ModuleAdName ret = new ModuleAdName(moduleName, trackItem, adChoicePosition, adSize);
            sModuleAdNameMap.put(moduleName, ret);
            return ret;
        }
    }

    @Nullable
    public static ModuleAdName retrieveModuleAdNameByKey(@NonNull String key) {
        // Returns null for a name that was never built, including a name used only with the
        // constructor.
        return sModuleAdNameMap.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ModuleAdName: ").append(mModuleName)
                .append(", trackItem: ").append(mTrackItem)
                .append(", adChoicePosition: ").append(mAdChoicePosition)
                .append(", adSize: ").append(mAdSize.toString());
        return sb.toString();
    }
}

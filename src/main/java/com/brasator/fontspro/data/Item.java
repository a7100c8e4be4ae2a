/*
 * Model for a listed item read from JSON by LoganSquare and passed between components as a
 * Parcelable. Only fields marked @JsonField come from JSON, while themeBean is set in code and
 * travels only through the parcel. uri() turns the url field into a Uri on demand and returns null
 * instead of parsing an empty value.
 */
package com.brasator.fontspro.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.brasator.fontspro.ime.theme.ThemeBean;

/**
 * Without a field detection policy only annotated fields are mapped, so themeBean is never read
 * from or written to JSON.
 */
@JsonObject
public class Item implements Parcelable {
    @JsonField(name = "img")
    public String image;
    @JsonField
    public String url;
    @JsonField
    public String description;
    @JsonField(name = "download_url")
    public String downloadUrl;
    @JsonField
    public String key;
    @JsonField
    public String name;
    @JsonField(name = "pkg_name")
    public String pkgName;

    public ThemeBean themeBean;

    @Nullable
    public Uri uri() {
        // Both null and "" give null, so callers must check the result before use.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url);
    }

    public Item() {
    }

    @Override
    public String toString() {
        return "Item{" +
                "image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", pkgName='" + pkgName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.url);
        dest.writeString(this.description);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.pkgName);
        // themeBean is written last and read last; moving it in one method but not the other
        // shifts every later read.
        dest.writeParcelable(this.themeBean, flags);
    }

    public Item(Parcel in) {
        this.image = in.readString();
        this.url = in.readString();
        this.description = in.readString();
        this.downloadUrl = in.readString();
        this.key = in.readString();
        this.name = in.readString();
        this.pkgName = in.readString();
        // ThemeBean's class loader is passed so the nested Parcelable can be found when the parcel
        // is rebuilt in another context.
        this.themeBean = in.readParcelable(ThemeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}

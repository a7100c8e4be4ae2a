/*
 * Model of a theme, filled from JSON by LoganSquare and passed as a Parcelable, with a Designer
 * nested as author. Writing and reading the parcel follow one fixed order of fourteen fields, so a
 * change to one method must be made at the same position in the other. CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package com.brasator.fontspro.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Theme implements Parcelable {
    public int id;
    public String key;
    public String name;
    /**
     * Nested Designer, parsed with its own mapping and parcelled as a Parcelable; it may be null.
     */
    public Designer author;
    public String size;
    public String description;
    public String icon;
    public int priority;
    @JsonField(name = "start_num")
    public float startNumber;
    public String preview;
    public String url;
    @JsonField(name = "download_url")
    public String downloadUrl;
    @JsonField(name = "pkg_name")
    public String pkgName;
    @JsonField(name = "carousel_icon")
    public String carouselIcon;

    public Theme() {
    }

    @Override
    public String toString() {
        return "Theme{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", author=" + author +
                ", size='" + size + '\'' +
                ", description='" + description + '\'' +
                ", icon='" + icon + '\'' +
                ", priority=" + priority +
                ", startNumber=" + startNumber +
                ", preview='" + preview + '\'' +
                ", url='" + url + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", pkgName='" + pkgName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.key);
        dest.writeString(this.name);
        // Written as a nested Parcelable, which also records a null author, so the reader below
        // gets null back.
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.size);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeInt(this.priority);
        dest.writeFloat(this.startNumber);
        dest.writeString(this.preview);
        dest.writeString(this.url);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.pkgName);
        dest.writeString(this.carouselIcon);
    }

    public Theme(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
        this.name = in.readString();
        // Designer's class loader is passed so the nested object can be recreated.
        this.author = in.readParcelable(Designer.class.getClassLoader());
        this.size = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.priority = in.readInt();
        this.startNumber = in.readFloat();
        this.preview = in.readString();
        this.url = in.readString();
        this.downloadUrl = in.readString();
        this.pkgName = in.readString();
        // Last value read, matching the final write of carouselIcon.
        this.carouselIcon = in.readString();
    }

    public static final Parcelable.Creator<Theme> CREATOR = new Parcelable.Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel source) {
            return new Theme(source);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };
}

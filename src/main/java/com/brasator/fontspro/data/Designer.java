/*
 * Model of a designer, filled from JSON by LoganSquare and passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, id first and then the six strings, or values shift into the wrong fields. CREATOR is the
 * entry point Android uses to rebuild instances from a parcel.
 */
package com.brasator.fontspro.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Designer implements Parcelable {
    public int id;
    public String key;
    public String name;
    public String icon;
    public String description;
    /**
     * Names the key explicitly although it matches the field name; dropping the annotation keeps
     * the same mapping under this policy.
     */
    @JsonField(name = "link")
    public String link;
    public String cover;

    public Designer() {
    }


    @Override
    public String toString() {
        return "Designer{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", link='" + link + '\'' +
                ", cover='" + cover + '\'' +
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
        dest.writeString(this.icon);
        dest.writeString(this.description);
        dest.writeString(this.link);
        dest.writeString(this.cover);
    }

    /**
     * Reads in the exact order writeToParcel writes; adding a field means changing both methods at
     * the same position.
     */
    public Designer(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.description = in.readString();
        this.link = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<Designer> CREATOR = new Parcelable.Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel source) {
            return new Designer(source);
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}

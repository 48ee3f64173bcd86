/*
 * One wallpaper record that can travel in intents. Its three strings are written and read back in
 * one fixed order, name, link, category, so writeToParcel and createFromParcel must change
 * together.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper of the database; a link of "admob" marks an ad slot in a list.
 */
public class WallpaperItem implements Parcelable {
    public String name;
    public String link;
    public String category;

    /**
     * The no-argument constructor lets DataSnapshot.getValue build items by filling the public
     * fields.
     */
    public WallpaperItem() {
    }

    public WallpaperItem(String name, String link, String category) {
        this.name = name;
        this.link = link;
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(link);
        dest.writeString(category);
    }

    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel in) {
            return new WallpaperItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };
}

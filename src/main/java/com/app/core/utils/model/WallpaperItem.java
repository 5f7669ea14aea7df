package com.app.core.utils.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper of the preview: its title, its address and its type ("1" image, "2" video), and
 * whether it has been unlocked.
 */
public final class WallpaperItem implements Parcelable {
    private final String title;
    private final String url;
    private final String type;
    /**
     * The only mutable field; it is false until setUnlock or a parcel sets it.
     */
    private boolean unlock;

    public WallpaperItem(String title, String url, String type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(type);
        // The order of writes must match the reads in createFromParcel; unlock is stored as 1 or
        // 0.
        dest.writeInt(unlock ? 1 : 0);
    }

    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the strings come back as title, url,
            // type.
            WallpaperItem item = new WallpaperItem(in.readString(), in.readString(), in.readString());
            // unlock has no constructor parameter, so it is set straight after.
            item.unlock = in.readInt() == 1;
            return item;
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };
}

/*
 * Carries one media item's name, path, content URI and MIME type between the album scan, the
 * adapters and the result intent. Equality and hashing both use the file path, ignoring case, so
 * list lookups such as contains and indexOf match photos by path. The Parcel constructor must read
 * the fields in the same order writeToParcel writes them.
 */
package com.fenverex.dls.ui.my.view.album;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Objects;

import log.Logger;

public class PhotoBean implements Parcelable {

    public String displayName;

    public String path;
    public Uri uri;

    public String mimeType;
    public int index;
    public int orientation;
    public int type;
    public long dateAdded;
    public long dateModified;
    public long size;

    public boolean selected;

    public boolean enabled;

    public String bucketId;
    public String thumbnail;

    /** The address the card editor's upload returned for this photo (EditCardFragment). */
    public String urlLink;


    /**
     * Fields not set here keep Java defaults: 0 for numbers and null for bucketId, thumbnail and
     * urlLink.
     */
    public PhotoBean(String displayName, String path, Uri uri, String mimeType) {
        this.displayName = displayName;
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
        selected = false;
        enabled = false;
    }

    @Override
    public boolean equals(Object o) {
        try {
            PhotoBean obj = (PhotoBean) o;
            return this.path.equalsIgnoreCase(obj.path);
        } catch (ClassCastException e) {
            Logger.error("equals: " + Log.getStackTraceString(e));
            // An object of another type falls back to Object identity, which is false for any
            // object that is not this one.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Each character is case-folded before hashing, so "A.jpg" and "a.jpg" get the same
            // hash, as equalsIgnoreCase requires for equal objects.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeString(this.path);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.mimeType);
        dest.writeInt(this.index);
        dest.writeInt(this.orientation);
        dest.writeInt(this.type);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.dateModified);
        dest.writeLong(this.size);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.bucketId);
        dest.writeString(this.thumbnail);
        dest.writeString(this.urlLink);
    }

    /**
     * Reads back in exactly the writeToParcel order, mapping a nonzero byte to true.
     */
    public PhotoBean(Parcel in) {
        this.displayName = in.readString();
        this.path = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.mimeType = in.readString();
        this.index = in.readInt();
        this.orientation = in.readInt();
        this.type = in.readInt();
        this.dateAdded = in.readLong();
        this.dateModified = in.readLong();
        this.size = in.readLong();
        this.selected = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.bucketId = in.readString();
        this.thumbnail = in.readString();
        this.urlLink = in.readString();
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}

/*
 * Carries the add-download dialog's start values through a Bundle as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order: twelve strings, two Uris, seven Booleans and two Integers.
 * Changing one side without the other shifts every later field.
 */
package com.seldetia.ui.downloadmanager.ui.adddownload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** What the add-download dialog starts with: the address, the file and folder, and the title it belongs to. Unset fields are null. */
public class AddInitParams implements Parcelable {
    public String link, url, userAgent, header, groupId, mediaId, mediaName, mediaPoster, mediaType, fileName, title, backdropPath;
    public Uri directory, dirPath;
    public Boolean autoStart, allowMetered, resumable, autoRetry, replaceExisting, unmeteredOnly, bottomsheet;
    public Integer maxConnections, pieceCount;

    /**
     * Leaves every field null; callers set only what they need.
     */
    public AddInitParams() {
    }

    protected AddInitParams(Parcel in) {
        link = in.readString(); url = in.readString(); userAgent = in.readString(); header = in.readString();
        groupId = in.readString(); mediaId = in.readString(); mediaName = in.readString(); mediaPoster = in.readString();
        mediaType = in.readString(); fileName = in.readString(); title = in.readString(); backdropPath = in.readString();
        // Uri's class loader rebuilds each Uri; a null written by writeParcelable reads back as
        // null.
        directory = in.readParcelable(Uri.class.getClassLoader()); dirPath = in.readParcelable(Uri.class.getClassLoader());
        // readValue needs no loader for Boolean and Integer, which writeValue tags by type; a
        // written null comes back null, so an unset flag stays apart from false or 0.
        autoStart = (Boolean) in.readValue(null); allowMetered = (Boolean) in.readValue(null); resumable = (Boolean) in.readValue(null);
        autoRetry = (Boolean) in.readValue(null); replaceExisting = (Boolean) in.readValue(null); unmeteredOnly = (Boolean) in.readValue(null);
        bottomsheet = (Boolean) in.readValue(null); maxConnections = (Integer) in.readValue(null); pieceCount = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(link); out.writeString(url); out.writeString(userAgent); out.writeString(header);
        out.writeString(groupId); out.writeString(mediaId); out.writeString(mediaName); out.writeString(mediaPoster);
        out.writeString(mediaType); out.writeString(fileName); out.writeString(title); out.writeString(backdropPath);
        out.writeParcelable(directory, flags); out.writeParcelable(dirPath, flags);
        out.writeValue(autoStart); out.writeValue(allowMetered); out.writeValue(resumable);
        out.writeValue(autoRetry); out.writeValue(replaceExisting); out.writeValue(unmeteredOnly);
        out.writeValue(bottomsheet); out.writeValue(maxConnections); out.writeValue(pieceCount);
    }

    @Override
    public int describeContents() {
        // 0, since nothing written holds a file descriptor.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this CREATOR field to rebuild instances, for example in
     * getParcelable.
     */
    public static final Creator<AddInitParams> CREATOR = new Creator<AddInitParams>() {
        @Override
        public AddInitParams createFromParcel(Parcel in) {
            return new AddInitParams(in);
        }

        @Override
        public AddInitParams[] newArray(int size) {
            return new AddInitParams[size];
        }
    };
}

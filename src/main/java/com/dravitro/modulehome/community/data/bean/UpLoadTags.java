/*
 * Carries one uploaded part's etag and part number, readable by Gson and passable between Android
 * components as a Parcelable.
 */
package com.dravitro.modulehome.community.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpLoadTags implements Parcelable {

    @SerializedName("etag") private String etag;                          // 标签内容，可用于检查消息的完整性
    @SerializedName("partNumber") private int partNumber;                 // 分片索引id

    /**
     * Reads in the same order writeToParcel writes, etag then partNumber; any other order puts
     * values in the wrong fields.
     */
    public UpLoadTags(Parcel in) {
        etag = in.readString();
        partNumber = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UpLoadTags> CREATOR = new Parcelable.Creator<UpLoadTags>() {
        @Override
        public UpLoadTags createFromParcel(Parcel in) {
            return new UpLoadTags(in);
        }

        @Override
        public UpLoadTags[] newArray(int size) {
            return new UpLoadTags[size];
        }
    };

    /**
     * No file descriptors are written, so there are no content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(etag);
        parcel.writeInt(partNumber);
    }
}

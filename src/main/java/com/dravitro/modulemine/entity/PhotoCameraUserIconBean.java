/*
 * Bundles a picture source's type code, Uri and file path; the only constructor sets all three,
 * overwriting the field defaults.
 */
package com.dravitro.modulemine.entity;

import android.net.Uri;

public class PhotoCameraUserIconBean {

    public int type = 0;
    public String path = "";
    public Uri uri;

    public PhotoCameraUserIconBean(int type,Uri uri,String path) {
        this.type = type;
        this.uri = uri;
        this.path = path;
    }
}

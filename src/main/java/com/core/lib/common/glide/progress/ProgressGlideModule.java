/*
 * Makes Glide load every GlideUrl through an OkHttp client that carries ProgressManager's
 * interceptor, so that downloads can report how many bytes they have read. Glide calls
 * registerComponents once while it sets itself up. After that, every network picture runs through
 * the shared interceptor.
 */
package com.core.lib.common.glide.progress;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide fetches network pictures through OkHttp with {@link ProgressManager}'s interceptor, so
 * ProgressManager's listeners see each download. Registered in the manifest (meta-data
 * "GlideModule").
 */
@SuppressWarnings("deprecation")
public class ProgressGlideModule implements GlideModule {

    /**
     * Left empty, so Glide's default builder options stay in force.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ProgressManager.getInstance().interceptor).build();
        // Replace, rather than append, so that this OkHttp loader is the only one Glide uses for
        // GlideUrl to InputStream.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}

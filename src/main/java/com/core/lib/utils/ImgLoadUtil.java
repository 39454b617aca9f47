/*
 * Every public loader first checks usable, then builds a Glide request on the context. Most hand
 * it to into, which adds the placeholder only when it is nonzero. The loaders differ in source
 * (url, resource id or file), circle crop for avatars, size override and default picture; many of
 * them just forward to another loader with the same or default arguments.
 */
package com.core.lib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dravitro.lib_common.R;

import java.io.File;

/**
 * Image loading on Glide. Logos (loadLogo) and avatars fall back to their default
 * pictures; a destroyed activity's context loads nothing.
 */
public class ImgLoadUtil {

    /**
     * A null context or view gives false, so nothing is loaded.
     */
    private static boolean usable(Context context, ImageView view) {
        if (context == null || view == null) {
            return false;
        }
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            // A finishing or destroyed activity is skipped, because Glide refuses to start a
            // request for a destroyed activity.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-activity contexts, such as the application, always pass.
        return true;
    }

    private static void into(Context context, RequestBuilder<?> builder, ImageView view, int placeholder) {
        // 0 means no placeholder: the request is left without one.
        if (placeholder != 0) {
            // The same drawable serves as both the placeholder and the error picture, so a failed
            // load also shows it.
            builder = builder.apply(new RequestOptions().placeholder(placeholder).error(placeholder));
        }
        builder.into(view);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        if (usable(context, view)) {
            into(context, Glide.with(context).load(url), view, placeholder);
        }
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder, RequestOptions options) {
        if (usable(context, view)) {
            // The placeholder options are applied after options, so when placeholder is nonzero
            // they take over its placeholder and error.
            into(context, Glide.with(context).load(url).apply(options), view, placeholder);
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        loadImageWithPlaceholder(context, url, view, 0);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        loadImageWithPlaceholder(context, url, view, placeholder);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImageWithPlaceholder(context, url, view, placeholder);
    }

    public static void loadCover(Context context, String url, ImageView view) {
        // Covers fall back to the list background drawable.
        loadImageWithPlaceholder(context, url, view, com.dravitro.moduleres.R.drawable.liebiao_bg);
    }

    public static void loadAnchorImage(Context context, String url, ImageView view) {
        // Anchor pictures take the avatar path: circle-cropped, with the default user picture.
        loadAvatar(context, url, view);
    }

    public static void loadPlayerPic(Context context, String url, ImageView view) {
        // Player pictures also take the avatar path.
        loadAvatar(context, url, view);
    }

    public static void loadBarrageImage(Context context, String url, ImageView view, int placeholder) {
        loadImageWithPlaceholder(context, url, view, placeholder);
    }

    public static void loadAvatar(Context context, String url, ImageView view, int placeholder) {
        if (usable(context, view)) {
            // Circle crop comes before the placeholder options, and a placeholder of 0 leaves the
            // circle crop alone.
            into(context, Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()), view, placeholder);
        }
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        // The default user drawable serves as both placeholder and error.
        loadAvatar(context, url, view, R.drawable.ic_user_default);
    }

    public static void loadLogo(Context context, String url, ImageView view) {
        loadImageWithPlaceholder(context, url, view, com.dravitro.moduleres.R.drawable.img_league_default);
    }

    public static void loadWithSize(Context context, String url, ImageView view, int width, int height) {
        if (usable(context, view)) {
            // Loads at the given pixel size with no placeholder or error picture.
            Glide.with(context).load(url).override(width, height).into(view);
        }
    }

    public static void loadImageWithSize(Context context, String url, ImageView view, int width, int height) {
        loadWithSize(context, url, view, width, height);
    }

    public static void loadDrawable(Context context, int resId, ImageView view) {
        if (usable(context, view)) {
            // Loads a drawable resource with no placeholder.
            Glide.with(context).load(resId).into(view);
        }
    }

    public static void loadResImage(Context context, int resId, ImageView view, int placeholder) {
        if (usable(context, view)) {
            into(context, Glide.with(context).load(resId), view, placeholder);
        }
    }

    public static void loadImageFile(Context context, File file, ImageView view, int placeholder) {
        if (usable(context, view)) {
            // Loads from a local file; a missing file shows the placeholder when one is given.
            into(context, Glide.with(context).load(file), view, placeholder);
        }
    }
}

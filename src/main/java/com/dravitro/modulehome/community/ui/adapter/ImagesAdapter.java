/*
 * Pages a list of image URLs in a ViewPager, one zoomable PhotoView per page with a circular
 * progress view and a placeholder. instantiateItem inflates a page, binds retry, tap and
 * long-press callbacks to the page's position, and starts loadImage. loadImage registers a
 * progress listener under the URL with ProgressManager and passes the same URL to ImgLoadUtil, so
 * download progress drives that page's indicator. Progress and error callbacks do nothing once the
 * activity is finishing. currentPosition is only stored for callers and read back by them.
 */
package com.dravitro.modulehome.community.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.core.lib.common.glide.progress.CircleProgressView;
import com.core.lib.common.glide.progress.ProgressInfo;
import com.core.lib.common.glide.progress.ProgressListener;
import com.core.lib.common.glide.progress.ProgressManager;
import com.core.lib.common.widget.placeholder.PlaceholderView;
import com.core.lib.utils.ImgLoadUtil;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.dravitro.modulehome.R;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends PagerAdapter {
    /**
     * Filled by copying the constructor's list, so later changes to the caller's list do not
     * change the page count.
     */
    public List<String> imageUrls = new ArrayList<>();
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;
    /**
     * The adapter never updates this itself. Only setCurrentPosition changes it.
     */
    public int currentPosition = 0;
    public LayoutInflater inflater;
    /**
     * Checked in progress callbacks so that views of a finishing activity are left alone.
     */
    public Activity activity;
    public ImagesAdapter(List<String> images, LayoutInflater inflater, Activity activity) {
        // A null or empty list leaves the adapter with zero pages.
        if (images != null && images.size() > 0) {
            this.imageUrls.addAll(images);
        }
        this.inflater = inflater;
        this.activity = activity;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem returns the page view itself, so that view is normally removed directly.
        // Removal by index only happens when the object is not a View.
        if (object != null && object instanceof View) {
            container.removeView((View) object);
        } else {
            container.removeViewAt(position);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
     */
    public String getImageUrl(int position){
        return imageUrls.get(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @SuppressLint("CheckResult")
    public final void loadImage(Context context, int position, PlaceholderView placeHolder, PhotoView photoView, CircleProgressView progressView) {
        // The same string keys the progress listener and is handed to the loader, which ties
        // progress reports to this page's views.
        String imageUrl = imageUrls.get(position);
        ProgressManager.getInstance().addListener(imageUrl,
                new ProgressListener() {
                    @Override
                    public void onProgress(ProgressInfo progressInfo) {
                        if (activity.isFinishing()){
                            return;
                        }
                        progressView.setProgress(progressInfo.getPercent());
                        // A finished download, or one of unknown length (-1), hides the indicator
                        // and re-enables the photo. Otherwise the indicator hides at 100 percent
                        // and shows below it. For example, 40 percent of a known length keeps it
                        // visible.
                        if (progressInfo.isFinish() || progressInfo.getContentLength() == -1) {
                            progressView.setVisibility(View.GONE);
                            photoView.setEnabled(true);
                        } else {
                            if (progressInfo.getPercent() >= 100) {
                                progressView.setVisibility(View.GONE);
                            } else {
                                progressView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(long l, Exception e) {
                        if (activity.isFinishing()){
                            return;
                        }
                        // On failure the indicator is hidden and the photo is re-enabled, so the
                        // page is still interactive.
                        progressView.setVisibility(View.GONE);
                        photoView.setEnabled(true);
                    }
                });
        ImgLoadUtil.loadImage(context, imageUrl,
                photoView);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with no parent means the root's XML layout params are not applied. The view is
        // attached to the container only at the end.
        View itemView = inflater.inflate(R.layout.item_infor_img, null);
        CircleProgressView progressView = itemView.findViewById(R.id.circleProgressView);
        PhotoView photoView = itemView.findViewById(R.id.photoView);
        PlaceholderView placeHolder = itemView.findViewById(R.id.placeHolder);
        // Both the placeholder and its first child are set to transparent.
        placeHolder.setBackgroundColor(inflater.getContext().getResources().getColor(com.dravitro.lib_common.R.color.transparent));
        placeHolder.getChildAt(0).setBackgroundColor(inflater.getContext().getResources().getColor(com.dravitro.lib_common.R.color.transparent));

        // Retry reruns loadImage for the same position and views, which calls addListener again
        // for the same URL.
        placeHolder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage(inflater.getContext(),position,placeHolder,photoView,progressView);
            }
        });
        loadImage(inflater.getContext(), position, placeHolder, photoView, progressView);
        // Returns true even when no listener is set, so every long press is consumed.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v, position);
                }
                return true;
            }
        });
        // A tap outside the image reports the whole page view. A tap on the image reports the
        // photo view. Both pass this page's position.
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                if (clickListener != null){
                    clickListener.onItemClick(itemView,position);
                }
            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float v, float v1) {
                if (clickListener != null) {
                    clickListener.onItemClick(imageView, position);
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Relies on instantiateItem returning the page view as its key object.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface OnClickListener{
        void onItemClick(View view, int position);
    }

    public interface OnLongClickListener{
        void onItemLongClick(View view, int position);
    }
}

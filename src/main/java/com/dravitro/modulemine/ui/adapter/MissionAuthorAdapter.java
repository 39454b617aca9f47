/*
 * Table adapter for one author-mission card. It shows a header row with a title and an action
 * button, then one text row per entry in the bean's content list; when there are none, the empty
 * view from getEmptyView is shown. The header button opens one of two activities, chosen by the
 * authorized flag; each activity is looked up by its class name at run time. Call setAuthorized
 * and setHeadTitle before setData, because setData's notifyDataSetChanged redraws the header with
 * whatever values are set at that moment.
 */
package com.dravitro.modulemine.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib.common.widget.BaseTableAdapter;
import com.module.mine.R;
import com.dravitro.modulemine.entity.MissionAuthorBean;

public class MissionAuthorAdapter extends BaseTableAdapter {

    /**
     * Null means there are no rows. setData keeps only beans whose content list is non-empty.
     */
    public MissionAuthorBean data;
    public SpannableStringBuilder headTitle;
    public boolean authorized;
    public Activity activity;

    public MissionAuthorAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setAuthorized(boolean auth) {
        this.authorized = auth;
    }

    public void setHeadTitle(SpannableStringBuilder headTitle) {
        this.headTitle = headTitle;
    }

    @Override
    public int getCount() {
        // A missing bean or a null content list both count as zero rows.
        if (data == null || data.getContent() == null) {
            return 0;
        }
        return data.getContent().size();
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getEmptyView(View recycledView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_author, parent, false);
    }

    @Override
    public View getHeadView(View recycledView, ViewGroup parent) {
        View view;
        // A recycled header keeps its original click listener. That listener reads the authorized
        // field at click time, so it still reflects later setAuthorized calls.
        if (recycledView != null) {
            view = recycledView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_author_header_layout, parent, false);
            view.findViewById(R.id.tv_author_header_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (authorized) {
                        openPublishArticle();
                    } else {
                        openSpecialAuth();
                    }
                }
            });
        }
        TextView title = view.findViewById(R.id.tv_author_header_title);
        // The title is reapplied on every bind, whether the view is recycled or new.
        title.setText(headTitle);
        return view;
    }

    public final void openPublishArticle() {
        String classPath = "com.yb.ballworld.information.ui.home.view.PublishArticleActivity";
        try {
            // If the class is absent from the build, the ClassNotFoundException is caught and
            // logged, and nothing opens.
            Class<?> clazz = Class.forName(classPath);
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void openSpecialAuth() {
        String classPath = "com.yb.ballworld.information.ui.auth.SpecialAuthActivity";
        try {
            // Uses the same run-time lookup as openPublishArticle, and a missing class is handled
            // the same way.
            Class<?> clazz = Class.forName(classPath);
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getItem(int position) {
        // Assumes data is non-null, which is always true while getCount is above zero.
        return data.getContent().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        View view;
        if (recycledView != null) {
            view = recycledView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_author_item_layout, parent, false);
        }
        TextView description = view.findViewById(R.id.tv_description);
        // Each content entry is cast to CharSequence, so entries must be text objects.
        description.setText((CharSequence) data.getContent().get(position));
        return view;
    }

    public void setData(MissionAuthorBean data) {
        // data is cleared first, so a bean with null or empty content leaves getCount at 0 rather
        // than showing stale rows.
        this.data = null;
        if (data.getContent() != null && !data.getContent().isEmpty()) {
            this.data = data;
        }
        notifyDataSetChanged();
    }
}

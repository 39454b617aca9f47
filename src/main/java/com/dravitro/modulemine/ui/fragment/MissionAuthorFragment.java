/*
 * Shows a list of author missions and an apply button. initView looks up the views and attaches an
 * adapter that starts with an empty list, and bindEvent wires the apply button to open an
 * authorization screen. initData loads nothing, so the list stays empty unless something adds
 * items to taskAdapter.
 */
package com.dravitro.modulemine.ui.fragment;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.base.BaseFragment;
import com.module.mine.R;
import com.dravitro.modulemine.ui.adapter.MissionAuthorRecyclerAdapter;

import java.util.ArrayList;

public class MissionAuthorFragment extends BaseFragment {
    public RecyclerView taskList;
    public TextView applyButton;
    public RelativeLayout emptyLayout;

    public MissionAuthorRecyclerAdapter taskAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_author_list;
    }

    @Override
    public void initView() {
        LinearLayout hasDataLayout = findView(R.id.ll_has_author_data);
        applyButton = findView(R.id.tv_apply);
        emptyLayout = findView(R.id.rl_empty_layout);
        taskList = findView(R.id.rv_task_list);



        // The adapter starts from an empty mutable list and receives the hosting activity before
        // it is attached to the RecyclerView.
        taskAdapter = new MissionAuthorRecyclerAdapter(new ArrayList<>());
        taskAdapter.setActivity(getActivity());
        taskList.setAdapter(taskAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        applyButton.setOnClickListener(view -> openSpecialAuth());
    }

    public final void openSpecialAuth() {
        try {
            // The target activity is looked up by its fully qualified name at runtime, so this
            // module needs no compile-time reference to it; if the class is not present, the
            // exception is printed and no screen opens.
            Class<?> cIntent = Class.forName("com.yb.ballworld.information.ui.auth.SpecialAuthActivity");
            Intent intent = new Intent(getContext(), cIntent);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}

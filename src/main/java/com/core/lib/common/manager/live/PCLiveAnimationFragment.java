/*
 * Fragment for the live room's animation layer. It receives the room parameters through its
 * arguments, reads them back when its view is created, and shows an empty FrameLayout as its
 * content.
 */
package com.core.lib.common.manager.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.core.lib.common.data.launcher.LiveRoomParams;
import com.core.lib.common.data.launcher.ParamsUtil;

/**
 * The live room's animation layer (gift and entrance effects play here).
 */
public class PCLiveAnimationFragment extends Fragment {

    public LiveRoomParams roomParams;

    public static PCLiveAnimationFragment newInstance(LiveRoomParams params) {
        PCLiveAnimationFragment fragment = new PCLiveAnimationFragment();
        Bundle bundle = new Bundle();
        // Putting the params in the arguments bundle lets the framework restore them when it
        // recreates the fragment, which a constructor argument would not survive.
        bundle.putSerializable(ParamsUtil.KEY_PARAMS, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Filled only once the view is created, so roomParams is null before onCreateView runs.
        roomParams = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        return new FrameLayout(inflater.getContext());
    }
}

/*
 * Shows one sport's data tab with three parts: a horizontal strip of recommended leagues, a row of
 * area tabs, and a two-pane list whose left column lists groups and whose right grid shows each
 * group's header followed by its leagues. initData asks DataHomeVM for recommendations and for the
 * groups of the first area, and the observers in bindEvent fill the adapters when results arrive.
 * populateGroups flattens the groups into the shared lists leftItems and rightItems. Each header
 * stores leftPos and scorllPos, so a tap on the left scrolls the grid, and scrolling the grid
 * selects the matching left row.
 */
package com.dorvivia.moduledata.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.lib.app.config.RouterIntent;
import com.core.lib.common.base.BaseFragment;
import com.core.lib.common.livedata.LiveDataObserver;
import com.core.lib.common.livedata.LiveDataResult;
import com.core.lib.utils.ImgLoadUtil;
import com.module.match.data.entity.MatchTabEntity;
import com.dravitro.moduledata.R;
import com.dorvivia.moduledata.entity.MatchLib;
import com.dorvivia.moduledata.entity.MatchLibGroup;
import com.dorvivia.moduledata.vm.DataHomeVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataTopTabFragment extends BaseFragment {

    public RecyclerView recommendRecycler;
    public RecommendMatchAdapter recommendAdapter;

    public RecyclerView areaRecycler;
    public MatchAreaAdapter areaAdapter;

    public RecyclerView leftRecycler;
    public MatchLeftAdapter leftAdapter;

    public RecyclerView rightRecycler;
    public MatchRightAdapter rightAdapter;
    public GridLayoutManager rightLayoutManager;

    /**
     * Index of the left group currently selected. Both left taps and the right scroll listener
     * update it, so the listener moves the left column only when the group really changes.
     */
    public int currentLeftPos;
    /**
     * lastFirstVisiblePos remembers the top right item from the previous scroll callback, so the
     * group lookup runs only when that item changes. Both fields start at 0.
     */
    public int lastFirstVisiblePos, firstVisiblePos;
    public MatchLib currentGroup;

    public DataHomeVM dataVm;
    /**
     * Read from the arguments in getIntentData and passed to every view-model load and every
     * league screen opened from this fragment.
     */
    public int sportType;

    /**
     * areaNames and areaKeys are parallel arrays. Area tab i shows areaNames[i] and loads its
     * groups with areaKeys[i], so a new area needs an entry in both at the same index.
     */
    public String[] areaNames = {"洲际", "欧洲", "亚洲", "南美", "北美", "非洲", "大洋"};
    public String[] areaKeys = {"国际", "欧洲", "亚洲", "南美洲", "北美洲", "非洲", "大洋洲"};

    public List<String> areaTitles = new ArrayList<>();
    /**
     * These list instances are handed to the left and right adapters. populateGroups clears and
     * refills them in place and then notifies, rather than passing new lists.
     */
    public List<MatchLib> leftItems = new ArrayList<>();
    public List<MatchLib> rightItems = new ArrayList<>();


    /**
     * Stores the sport under the "sportType" key, which getIntentData reads back, so the two keys
     * must match.
     */
    public static DataTopTabFragment create(int sportType) {
        DataTopTabFragment fragment = new DataTopTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sportType", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, sportType keeps its default of 0.
            sportType = arguments.getInt("sportType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basket_ball_data;
    }

    @Override
    public void initVM() {
        super.initVM();
        dataVm = getViewModel(DataHomeVM.class);
    }

    @Override
    public void initView() {
        recommendRecycler = findViewById(R.id.rlv_recommend_match);

        LinearLayoutManager recommentlm = new LinearLayoutManager(getContext());
        recommentlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(recommentlm);

        recommendAdapter = new RecommendMatchAdapter();
        recommendRecycler.setAdapter(recommendAdapter);

        areaRecycler = findViewById(R.id.rlv_match_area);
        LinearLayoutManager alm = new LinearLayoutManager(getContext());
        alm.setOrientation(LinearLayoutManager.HORIZONTAL);
        areaRecycler.setLayoutManager(alm);

        areaAdapter = new MatchAreaAdapter();
        areaRecycler.setAdapter(areaAdapter);

        areaTitles.addAll(Arrays.asList(areaNames));
        areaAdapter.setNewInstance(areaTitles);

        leftRecycler = findViewById(R.id.rlv_left);
        leftRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new MatchLeftAdapter();
        leftAdapter.setNewInstance(leftItems);
        leftRecycler.setAdapter(leftAdapter);

        rightRecycler = findViewById(R.id.rlv_right);
        // Four columns. The span lookup below returns 4 for headers so that each header fills a
        // whole row; the two numbers must stay equal.
        rightLayoutManager = new GridLayoutManager(getContext(), 4);
        rightRecycler.setLayoutManager(rightLayoutManager);

        rightAdapter = new MatchRightAdapter();
        rightAdapter.setNewInstance(rightItems);
        rightRecycler.setAdapter(rightAdapter);

        // Group headers span the full row, league items take one cell each
        rightLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The size check avoids reading an empty list. itemType 1 marks the headers built
                // in populateGroups, so with groups A(3) and B(2), positions 0 and 4 span 4
                // columns and the leagues take 1 each.
                if (rightItems.size() > 0 && rightItems.get(position).itemType == 1) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });

    }

    @Override
    public void initData() {
        // The first load uses areaKeys[0], which matches the area adapter's default selectedPos of
        // 0.
        dataVm.loadRecommendMatches(sportType);
        dataVm.loadMatchLibGroups(areaKeys[0], sportType);

    }

    @Override
    public void bindEvent() {
        dataVm.recommendMatchLiveData.observe(this, new LiveDataObserver<List<MatchTabEntity>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                showPageError("网络开了小差,连接失败~");
            }

            @Override
            public void onSuccess(List<MatchTabEntity> entityList) {

                recommendAdapter.setNewInstance(entityList);
            }
        });

        dataVm.matchLibGroupLiveData.observe(this, new Observer<LiveDataResult<List<MatchLibGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchLibGroup>> listLiveDataResult) {
                hideDialogLoading();
                populateGroups(listLiveDataResult.getData());
            }
        });

        areaAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the area that is already selected does nothing. Otherwise the tab
                // highlight changes at once, and the panes are replaced when matchLibGroupLiveData
                // delivers the new groups.
                if (areaAdapter.getSelectedPos() == position) {
                    return;
                }
                showDialogLoading();
                areaAdapter.setSelectedPos(position);
                dataVm.loadMatchLibGroups(areaKeys[position], sportType);

            }
        });


        leftAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (leftAdapter.getSelectedPos() == position) {
                    return;
                }
                leftAdapter.setSelectedPos(position);
                leftAdapter.notifyDataSetChanged();

                // currentLeftPos is set before scrolling. When the scroll listener then finds this
                // group's header at the top, it sees the same leftPos and does not move the left
                // column again.
                currentLeftPos = position;
                GridLayoutManager rlm = getRightLayoutManager();
                // scorllPos is the header's index in rightItems, and offset 0 puts that header at
                // the top of the grid.
                rlm.scrollToPositionWithOffset(getLeftItems().get(position).scorllPos, 0);
            }
        });

        recommendAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The ids are turned into strings by concatenation before being passed to the
                // league screen.
                MatchTabEntity item = (MatchTabEntity) adapter.getItem(position);
                RouterIntent.openLeagueLibActivity(getActivity(), item.getName(), item.getSeasonId() + "", item.getTournamentId() + "", 0, sportType);
            }
        });

        rightAdapter.setOnItemClickListener((adapter, view, position) -> onRightItemClick(adapter, view, position));

        // Keep the left group tab in sync with the group shown at the top of the right list
        rightRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Runs for user scrolls and also for the programmatic scrolls made by left taps
                // and by populateGroups.
                firstVisiblePos = getRightLayoutManager().findFirstVisibleItemPosition();
                if (firstVisiblePos != RecyclerView.NO_POSITION && lastFirstVisiblePos != firstVisiblePos) {
                    lastFirstVisiblePos = firstVisiblePos;
                    // Both headers and leagues carry their group's leftPos, set in populateGroups,
                    // so any top item maps back to a left row.
                    currentGroup = getRightItems().get(firstVisiblePos);

                    if (currentLeftPos != currentGroup.leftPos) {
                        currentLeftPos = currentGroup.leftPos;
                        // Brings the group's row to the top of the left column, and setSelectedPos
                        // redraws the highlight.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) getLeftRecycler().getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(currentLeftPos, 0);
                        getLeftAdapter().setSelectedPos(currentLeftPos);
                    }
                }
            }
        });
    }

    private void onRightItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchLib item = (MatchLib) adapter.getItem(position);
        // Headers are not links. Only league cells open the league screen, using their Chinese
        // name and their ids.
        if (item.itemType != 1) {
            RouterIntent.openLeagueLibActivity(getActivity(), item.getCnName(), item.getSeasonId() + "", item.getTournamentId() + "", 0, sportType);
        }
    }

    /**
     * Rebuilds both panes from the loaded groups. The same header object goes into both lists, so
     * the leftPos and scorllPos it stores serve both the left taps and the right scroll listener.
     */
    public final void populateGroups(List<MatchLibGroup> areaGroups) {
        leftItems.clear();
        rightItems.clear();
        // Both lists are cleared first, so null or empty input leaves both panes empty.
        if (areaGroups != null && areaGroups.size() > 0) {
            // Each group becomes a header row in the right list, followed by its leagues
            int total = 0;
            for (int i = 0; i < areaGroups.size(); i++) {
                MatchLibGroup g = areaGroups.get(i);
                MatchLib gl = new MatchLib();
                gl.setCnName(g.getCnName());
                gl.setLogo(g.getLogo());
                gl.leftPos = i;
                gl.itemType = 1;
                rightItems.add(gl);
                leftItems.add(gl);
                // The header's index in rightItems. For A(3) then B(2): A gets 0, total becomes 3
                // and then 4, so B gets 4, which is exactly where B's header was added.
                gl.scorllPos = total;
                if (g.getList() != null && g.getList().size() > 0) {
                    // totalCount is shown in the header text. A group with a null or empty list
                    // adds only its header and moves total forward by one.
                    gl.totalCount = g.getList().size();
                    rightItems.addAll(g.getList());
                    for (MatchLib matchLib : g.getList()) {
                        matchLib.leftPos = i;
                    }
                    total += gl.totalCount;
                }
                total++;
            }
        }
        // Resets the selection to the first group and the grid to the top for the new data.
        // setSelectedPos refreshes the left list; the right list needs its own notify.
        leftAdapter.setSelectedPos(0);
        getRightLayoutManager().scrollToPositionWithOffset(0, 0);
        rightAdapter.notifyDataSetChanged();
    }

    public class RecommendMatchAdapter extends BaseQuickAdapter<MatchTabEntity, BaseViewHolder> {
        public RecommendMatchAdapter() {
            super(R.layout.item_recommend);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MatchTabEntity item) {
            ImgLoadUtil.loadImage(getContext(), item.getLogo(), holder.getView(R.id.iv_head_pic));
            holder.setText(R.id.tv_sport_name, item.getName());
        }
    }

    /**
     * Area tabs keep their own selected index; setSelectedPos redraws every row so that only one
     * tab is highlighted.
     */
    public class MatchAreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MatchAreaAdapter() {
            super(R.layout.item_match_tab);
        }

        public int selectedPos = 0;

        public int getSelectedPos() {
            return selectedPos;
        }

        public void setSelectedPos(int selectedPos) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            TextView view = holder.getView(R.id.tv_sport_name);
            view.setText(item);
            // Compares the selected index with the item's position in the data. The seven titles
            // are all different, so each title matches only its own tab.
            view.setBackgroundResource(selectedPos == getItemPosition(item) ? R.drawable.drawable_stroke_4e58df_fill_144e58df_cor_12 : 0);
            view.setTextColor(Color.parseColor(selectedPos == getItemPosition(item) ? "#4e58df" : "#666666"));
        }
    }

    public class MatchLeftAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {
        public MatchLeftAdapter() {
            super(R.layout.item_macth_left_tab);
        }

        public int selectedPos = 0;

        @Override
        public void convert(@NonNull BaseViewHolder holder, MatchLib item) {
            // The selected group row gets a white background, a visible logo and the accent text
            // colour; the other rows hide the logo.
            boolean selected = selectedPos == getItemPosition(item);
            holder.setBackgroundColor(R.id.item_view, Color.parseColor(selected ? "#ffffff" : "#f0f1f5"));

            ImageView ivPic = holder.getView(R.id.iv_head_pic);
            ImgLoadUtil.loadImage(getContext(), item.getLogo(), ivPic);
            ivPic.setVisibility(selected ? View.VISIBLE : View.GONE);

            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(item.getCnName());
            tvName.setTextColor(Color.parseColor(selected ? "#4e58df" : "#999999"));
        }

        public int getSelectedPos() {
            return selectedPos;
        }

        public void setSelectedPos(int selectedPos) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();
        }
    }

    /**
     * Registers a layout for each item type: 1 for the headers built in populateGroups and 0 for
     * league cells. Each row's layout is chosen by its item type.
     */
    public class MatchRightAdapter extends BaseMultiItemQuickAdapter<MatchLib, BaseViewHolder> {
        public MatchRightAdapter() {
            addItemType(0, R.layout.item_match_right_content);
            addItemType(1, R.layout.item_match_right_head);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MatchLib item) {
            holder.setText(R.id.tv_name, item.getCnName());
            if (item.itemType == 1) {
                // The header shows how many leagues its group holds, taken from the totalCount set
                // in populateGroups.
                holder.setText(R.id.tv_count, String.format("（%d个赛事）", item.totalCount));
            } else {
                // League logos fall back to the default league image while loading or when they
                // are missing.
                ImgLoadUtil.loadImageWithPlaceholder(getContext(), item.getLogo(), holder.getView(R.id.iv_pic),
                        com.dravitro.moduleres.R.drawable.img_league_default);
            }
        }
    }


    /**
     * Accessors used by the click and scroll listeners to reach the shared lists, the left adapter
     * and the layout managers.
     */
    public List<MatchLib> getRightItems() {
        return rightItems;
    }

    public List<MatchLib> getLeftItems() {
        return leftItems;
    }

    public MatchLeftAdapter getLeftAdapter() {
        return leftAdapter;
    }

    public GridLayoutManager getRightLayoutManager() {
        return rightLayoutManager;
    }

    public RecyclerView getLeftRecycler() {
        return leftRecycler;
    }


}

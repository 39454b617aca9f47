package com.core.lib.common.widget;

import com.core.lib.common.data.entity.VoteItem;

/**
 * A tap on one option of the vote of item (a post).
 */
public interface OnVoteItemClickListener<T> {

    void onItemClick(VoteLayout voteLayout, T item, VoteItem voteItem);
}

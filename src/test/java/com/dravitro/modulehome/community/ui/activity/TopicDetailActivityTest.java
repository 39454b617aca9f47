/*
 * Opens the post page as the anchor zone does, against a ServerTest store built by store(). It
 * drives each menu and dialog the page offers, checking both what the page shows and what the
 * server wrote back into its store. open starts the server with the chosen user before the page
 * exists, then waits for the first comment page and the report reasons, so every test begins from
 * a loaded page. Lists are read through row, which lays the whole RecyclerView out at a large
 * fixed size so distant positions get holders. Positions follow the layout: 0 is the post, 1 the
 * sort row, and comments start at 2.
 */
package com.dravitro.modulehome.community.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib.common.data.entity.UserInfo;
import com.core.lib.common.manager.suspension.SuspensionManager;
import com.dravitro.modulehome.R;
import com.dravitro.modulehome.community.ui.dialog.BottomSheetDialog;
import com.dravitro.modulemine.ServerTest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** C1-C7: the post page (opened as the anchor zone's post list opens it) and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest extends ServerTest {

    /** Post 8001 (author 10002, a vote, 25 comments by 10001) and post 8002 (author 10001). */
    private static String store() {
        // Twenty-five comments with ids 8101 to 8125, all by 10001, with texts 评论1 to 评论25, so
        // paging and sort order can be read off the text.
        JsonArray comments = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(8100 + i));
            c.addProperty("userId", "10001");
            c.addProperty("content", "评论" + i);
            c.addProperty("status", "1");
            comments.add(c);
        }
        // Only two report reasons exist, so row 1 of the report list is id 2, 人身攻击.
        return "{\"users\":[{\"uid\":10001,\"nickName\":\"球迷小张\",\"token\":\"tk1\"},"
                + "{\"uid\":10002,\"nickName\":\"社区管理员\",\"token\":\"tk2\",\"isNewsAdmin\":1,\"roleType\":1}],"
                + "\"reportReasons\":[{\"id\":1,\"reason\":\"垃圾广告\"},{\"id\":2,\"reason\":\"人身攻击\"}],"
                + "\"posts\":[{\"id\":\"8001\",\"userId\":\"10002\",\"title\":\"谁能赢？\",\"content\":\"今晚焦点战\",\"status\":\"1\","
                + "\"likeCount\":3,\"postImgLists\":[\"a.png\",\"b.png\"],\"vote\":{\"id\":\"9001\",\"voteTitle\":\"谁能赢下比赛\","
                + "\"endDate\":\"4102444800000\",\"optionList\":[{\"id\":\"1\",\"optionName\":\"曼城\"},{\"id\":\"2\",\"optionName\":\"阿森纳\"}]},"
                + "\"comments\":" + comments + "},"
                + "{\"id\":\"8002\",\"userId\":\"10001\",\"title\":\"湖人\",\"content\":\"聊聊阵容\",\"status\":\"1\",\"comments\":[]}]}";
    }

    private static UserInfo admin() {
        // The same uid and token as the store's user 10002.
        return new Gson().fromJson("{\"uid\":10002,\"token\":\"tk2\",\"roleType\":1}", UserInfo.class);
    }

    /** Opens the post as L8 does (startAtAnchor) and waits for its first comment page. */
    private TopicDetailActivity open(String postId, UserInfo user) {
        // The store and the session user are set before the page is built.
        start(store(), user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TopicDetailActivity.startAtAnchor(host, postId);
        // The start is only recorded, so the intent from startAtAnchor is taken from the host's
        // shadow and the page is built from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        TopicDetailActivity page = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        await(() -> page.viewModel.commentListLiveData.getValue() != null);
        // The report reasons load separately, and the report test needs them in the dialog.
        await(() -> page.tipOffDialog.getReasons().size() > 0);
        return page;
    }

    /** The row at position, with every row laid out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView has view holders only for rows it has laid out. A 1000 by 40000 px layout
        // gives the distant rows used here a holder; a row outside it would have none, and
        // itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lays the list out again for every row, so each position read is bound.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static JsonObject post(JsonObject store, int index) {
        return store.getAsJsonArray("posts").get(index).getAsJsonObject();
    }

    /**
     * Advances the main looper's clock, so delayed work posted by a menu runs without waiting in
     * real time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void C1_postCommentsSortAndPaging() {
        TopicDetailActivity page = open("8001", user());
        assertEquals("社区管理员", page.nickNameText.getText().toString());
        View topic = row(page.recyclerView, 0);
        assertEquals("今晚焦点战", ((TextView) topic.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) topic.findViewById(R.id.nivTopicContent)).getChildCount());
        assertEquals("曼城", ((TextView) ((android.view.ViewGroup) topic.findViewById(R.id.layout_vote)).getChildAt(1)).getText().toString());
        // 22 rows: the post, the sort row and the first 20 comments, with 评论1 at position 2.
        assertEquals(22, page.items.size());
        assertEquals("评论1", ((TextView) row(page.recyclerView, 2).findViewById(R.id.singleCommit_text)).getText().toString());

        // 25 − 20 = 5 more comments arrive, giving 27 rows and no further page.
        page.loadMoreComments();
        await(() -> page.items.size() == 27);
        assertFalse(page.viewModel.hasMore());

        // The second sort option reloads from the first page, so the count falls back to 22 and
        // 评论25 now leads.
        page.sortSelector.getChildAt(1).performClick();
        await(() -> !page.loading);
        assertEquals(22, page.items.size());
        assertEquals("评论25", ((TextView) row(page.recyclerView, 2).findViewById(R.id.singleCommit_text)).getText().toString());
        assertEquals("倒序", ((TextView) row(page.recyclerView, 1).findViewById(R.id.rbSort)).getText().toString());
    }

    @Test
    public void C1_followAuthorAndFavourite() {
        TopicDetailActivity page = open("8001", user());
        row(page.recyclerView, 0).findViewById(R.id.layout_follow).performClick();
        // The store's follow list for user 10001.
        JsonArray follows = server.store().getAsJsonObject("follows").getAsJsonArray("10001");
        await(() -> follows.size() > 0 && row(page.recyclerView, 0).findViewById(R.id.layout_follow).isSelected());
        assertEquals("10002", follows.get(0).getAsString());
        assertTrue(row(page.recyclerView, 0).findViewById(R.id.layout_follow).isSelected());

        // With overlay drawing allowed, the favourite button registers the post with
        // SuspensionManager under its id and finishes the page; both results are asserted below.
        ShadowSettings.setCanDrawOverlays(true);
        page.titleBar.getRightCustomView().findViewById(R.id.iv_shouchang).performClick();
        assertTrue(SuspensionManager.getInstance().containsKey("8001"));
        assertTrue(page.isFinishing());
        // SuspensionManager is a singleton, so the entry is removed to keep it out of later tests.
        SuspensionManager.getInstance().remove("8001");
    }

    @Test
    public void C1_shareMenuReport() {
        TopicDetailActivity page = open("8001", user());
        page.titleBar.getRightCustomView().findViewById(R.id.title_imgFunc).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("举报", menu.getListView().getAdapter().getItem(1));
        // a plain user is offered no 屏蔽 (the server allows it to community admins only)
        assertEquals(2, menu.getListView().getAdapter().getCount());
        // Item 1 opens the report dialog; its row 1 is reason id 2.
        shadowOf(menu).clickOnItem(1);
        assertTrue(page.tipOffDialog.isShowing());
        row(page.tipOffDialog.findViewById(com.fenrotia.dq17.R.id.rv_dialog_items), 1).performClick();
        await(() -> server.store().has("postReports"));
        JsonObject report = server.store().getAsJsonArray("postReports").get(0).getAsJsonObject();
        assertEquals("8001", report.get("reportId").getAsString());
        assertEquals("2", report.get("reasonId").getAsString());
        assertEquals("2", report.get("reportType").getAsString());
    }

    @Test
    public void C2_commentMenuCopies() {
        TopicDetailActivity page = open("8001", user());
        // Row 3 is 评论2, because comments start at position 2.
        row(page.recyclerView, 3).performLongClick();
        assertTrue(page.commentDialog.isShowing());
        RecyclerView menu = page.commentDialog.findViewById(R.id.rv_share_item_info);
        assertEquals(List.of("回复", "复制", "删除"), texts(menu, R.id.tv_reason));
        // Position 1 is 复制. The copy and the dialog closing are checked only after the 300 ms
        // idle.
        row(menu, 1).findViewById(R.id.tv_reason).performClick();
        idle(300);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("评论2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(page.commentDialog.isShowing());
    }

    @Test
    public void C3_deleteOwnComment() {
        TopicDetailActivity page = open("8001", user());
        // Row 2 is 评论1, and menu position 2 is 删除. The confirm dialog is the latest one shown.
        row(page.recyclerView, 2).performLongClick();
        row(page.commentDialog.findViewById(R.id.rv_share_item_info), 2).findViewById(R.id.tv_reason).performClick();
        idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_title_publish_sure).performClick();
        // One row fewer: the store marks the first comment deleted, and 评论2 moves up to position
        // 2.
        await(() -> page.items.size() == 21);
        assertTrue(post(server.store(), 0).getAsJsonArray("comments").get(0).getAsJsonObject().get("deleted").getAsBoolean());
        assertEquals("评论2", ((TextView) row(page.recyclerView, 2).findViewById(R.id.singleCommit_text)).getText().toString());
    }

    @Test
    public void C4_likeAndVote() {
        TopicDetailActivity page = open("8001", user());
        page.bottomLayout.findViewById(R.id.rlInforPraiseCount).performClick();
        // The count goes from 3 to 4 before the server records the like, which is awaited next.
        assertEquals("4", page.likeCountText.getText().toString());
        JsonArray likes = server.store().getAsJsonObject("likes").getAsJsonArray("8001");
        await(() -> likes.size() > 0);
        assertEquals("10001", likes.get(0).getAsString());

        android.view.ViewGroup vote = row(page.recyclerView, 0).findViewById(R.id.layout_vote);
        // Child 1 is 曼城 and child 2 is 阿森纳, option id 2, which the ballot then records for 10001.
        vote.getChildAt(2).performClick();
        JsonObject ballots = server.store().getAsJsonObject("votes").getAsJsonObject("9001");
        await(() -> ballots.has("10001"));
        assertEquals("2", ballots.get("10001").getAsString());
        // The option text then carries the new vote count.
        await(() -> ((TextView) vote.getChildAt(2)).getText().toString().contains("1票"));
    }

    @Test
    public void C5_adminBansAuthor() {
        // Post 8002 is by 10001 and is opened as the admin; the menu offers 屏蔽 at position 3.
        TopicDetailActivity page = open("8002", admin());
        page.titleBar.getRightCustomView().findViewById(R.id.title_imgFunc).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("屏蔽", menu.getListView().getAdapter().getItem(3));
        shadowOf(menu).clickOnItem(3);
        // In the next dialog, tvBlock opens the ban dialog. The test waits until its
        // ivBlockHistory view exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBlock).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ivBlockHistory) != null);
        Dialog ban = ShadowDialog.getLatestDialog();
        RecyclerView days = ban.findViewById(R.id.rvContent);
        assertEquals("永久", texts(days, R.id.tvSelect).get(4));
        // Row 2 of the day list is stored as dayNum 7 for the author 10001; row 4 is 永久.
        row(days, 2).performClick();
        ban.findViewById(R.id.tvSure).performClick();
        await(() -> server.store().getAsJsonObject("bans") != null && server.store().getAsJsonObject("bans").has("10001"));
        assertEquals("7", server.store().getAsJsonObject("bans").getAsJsonObject("10001").get("dayNum").getAsString());
    }

    @Test
    public void C6_adminDeletesWithReason() {
        TopicDetailActivity page = open("8002", admin());
        page.titleBar.getRightCustomView().findViewById(R.id.title_imgFunc).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        // Reason row 2 is saved as 人身攻击, and the page finishes once the delete goes through.
        row(delete.findViewById(R.id.rvContent), 2).performClick();
        delete.findViewById(R.id.tvSure).performClick();
        await(page::isFinishing);
        assertTrue(post(server.store(), 1).get("deleted").getAsBoolean());
        assertEquals("人身攻击", post(server.store(), 1).get("deletedReason").getAsString());
        // a community post, not an anchor's
        assertEquals("1", post(server.store(), 1).get("deletedType").getAsString());
    }

    @Test
    public void C7_bottomSheetItems() {
        TopicDetailActivity page = open("8001", user());
        // Built with the page as its host, outside the page's own menus, so the sheet is checked
        // on its own.
        BottomSheetDialog sheet = new BottomSheetDialog(page);
        List<String> picked = new ArrayList<>();
        // Each pick is recorded as key plus title, so "0保存图片" means key 0 with the first title.
        sheet.setItemClickListener(bean -> picked.add(bean.key + bean.title));
        sheet.show();
        RecyclerView items = sheet.findViewById(R.id.rv_share_item_info);
        assertEquals(List.of("保存图片", "分享"), texts(items, R.id.tv_info_share_type));
        row(items, 0).performClick();
        assertEquals(List.of("0保存图片"), picked);
        // Picking an item also closes the sheet.
        assertFalse(sheet.isShowing());
    }
}

/*
 * Exercises the campaign screens with Robolectric on the TestBackend server. It covers making a
 * campaign from a pasted link, listing it under home's My campaigns tab, opening its detail,
 * deleting it with a refund, reporting a participant, and the price shown by AddCampaignActivity.
 * Setup calls such as signInApp, signUp, addCampaign and complete put data on the server directly,
 * and the screens are then checked once their requests finish. The helpers select tabs and force
 * RecyclerView layout so that rows exist before they are read, and until waits for each
 * asynchronous reply.
 */
package com.garbetro.ytsocial.activities.addCampaign;

import static com.garbetro.ytsocial.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.TestBackend;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivity;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.home.campaignFragment.CampaignFragment;
import com.garbetro.ytsocial.activities.recentVideos.RecentVideosActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.models.general.RecentVideo;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

/** My campaigns, add campaign (via recent videos) and campaign detail, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CampaignJobsTest {
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    private static String token() {
        return CacheHelper.getInstance(MyApplication.getInstance()).getToken();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at a fixed 1080×1920 first. Without that, findViewHolderForAdapterPosition returns null. A
     * position that does not fit on that screen also returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The "My campaigns" tab of home, once it lists at least min campaigns. */
    private static Fragment myCampaigns(int min) {
        return myCampaigns(Robolectric.buildActivity(HomeActivity.class).setup(), min);
    }

    /**
     * Selects tab index 3 and waits until the container holds a CampaignFragment with a view and
     * at least min rows; with min 0 it only waits for the fragment.
     */
    private static Fragment myCampaigns(ActivityController<HomeActivity> controller, int min) {
        HomeActivity home = controller.get();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        // A Supplier re-reads the container on every poll, because the fragment held there changes
        // after the tab is selected.
        Supplier<Fragment> tab = () -> home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        until(() -> tab.get() instanceof CampaignFragment && tab.get().getView() != null && count(tab.get().getView()) >= min);
        return tab.get();
    }

    private static int count(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.campaigns_rv)).getAdapter().getItemCount();
    }

    /**
     * Opens AddCampaignActivity directly with a RecentVideo built from the id and titled "Video "
     * plus the id, skipping the recent videos screen.
     */
    private static AddCampaignActivity addCampaign(String videoId) {
        return Robolectric.buildActivity(AddCampaignActivity.class, AddCampaignActivity.newIntent(MyApplication.getInstance(),
                new RecentVideo(videoId, "Video " + videoId, "", "channel"))).setup().get();
    }

    /** Taps a value field and picks the option at that position in its numbers dialog. */
    private static void pick(AddCampaignActivity add, int field, int position) {
        // The tap opens a MaterialDialog, and its list is laid out through row so the option at
        // that position exists before it is clicked.
        add.findViewById(field).performClick();
        row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), position).performClick();
    }

    @Test
    public void viewCampaignAddedForALinkCostsItsCoinsAndIsListed() {
        TestBackend.signInApp("camp-add");
        int before = TestBackend.coins(token());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // min 0 only waits for the tab, since this user has no campaigns yet.
        Fragment tab = myCampaigns(home, 0);
        tab.requireView().findViewById(R.id.add_campaign_btn).performClick();
        // Each screen is built from the intent the previous one started, because Robolectric does
        // not launch the next activity by itself.
        ActivityController<RecentVideosActivity> recent = Robolectric.buildActivity(RecentVideosActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup();
        ((EditText) recent.get().findViewById(R.id.link_et)).setText("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=1");
        recent.get().findViewById(R.id.next_btn).performClick();
        AddCampaignActivity add = Robolectric.buildActivity(AddCampaignActivity.class, shadowOf(recent.get()).getNextStartedActivity()).setup().get();
        // The default cost of 30 matches the info line checked at the end. It charges 3 coins per
        // completion, and by the prize-times-target rule 30 / 3 gives a target of 10.
        assertEquals("30", text(add.getWindow().getDecorView(), R.id.cost_tv));
        add.findViewById(R.id.add_btn).performClick();
        // The activity finishes only after the server accepts the campaign, and the balance has
        // then dropped by the 30 shown.
        until(add::isFinishing);

        assertTrue(add.isFinishing());
        assertEquals(before - 30, TestBackend.coins(token()));
        assertEquals(before - 30, CacheHelper.getInstance(add).getUser().getCoins());
        // Pausing and resuming reloads the recent list, which now has the used video in first
        // place.
        recent.pause().resume();
        assertEquals("dQw4w9WgXcQ", text(row(recent.get().findViewById(R.id.recent_rv), 0), R.id.title_tv));
        // The same applies to home: the resume refreshes My campaigns, which must then list
        // exactly this one campaign.
        home.pause().resume();
        until(() -> count(tab.requireView()) == 1);
        View row = row(tab.requireView().findViewById(R.id.campaigns_rv), 0);
        assertEquals("dQw4w9WgXcQ", text(row, R.id.title_tv));
        assertEquals("view · 3 coins · 30 s · 0 minutes ago", text(row, R.id.info_tv));
    }

    @Test
    public void myCampaignShowsProgressOpensDetailAndDeletesWithRefund() {
        TestBackend.signInApp("camp-delete");
        // before is read ahead of addCampaign, so the final equality shows that deleting the
        // untouched campaign (0 of 10 done) refunded its whole cost.
        int before = TestBackend.coins(token());
        TestBackend.addCampaign(token(), "view", "vid-delete", 60, 10);
        Fragment tab = myCampaigns(1);
        View row = row(tab.requireView().findViewById(R.id.campaigns_rv), 0);
        assertEquals("0 / 10", text(row, R.id.progress_tv));
        row.performClick();
        // Only the intent started by the row click is checked; the detail screen itself is not
        // opened here.
        assertEquals(CampaignDetailActivity.class.getName(), shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.delete_btn).performClick();
        // The positive button of the confirmation dialog carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        until(() -> count(tab.requireView()) == 0);
        assertEquals(0, count(tab.requireView()));
        assertEquals(before, TestBackend.coins(token()));
        assertEquals(before, CacheHelper.getInstance(MyApplication.getInstance()).getUser().getCoins());
    }

    @Test
    public void detailShowsParticipantsAndAReportReachesTheServer() {
        // The participant signs up separately and completes the campaign once, which gives the
        // owner's detail one user and 1 / 10 progress.
        String participant = TestBackend.signUp("camp-participant");
        String participantId = TestBackend.userId(participant);
        TestBackend.signInApp("camp-owner");
        String id = TestBackend.addCampaign(token(), "view", "vid-detail", 30, 10);
        TestBackend.complete(participant, id);

        CampaignDetailActivity detail = Robolectric.buildActivity(CampaignDetailActivity.class,
                CampaignDetailActivity.newIntent(MyApplication.getInstance(), id)).setup().get();
        // The progress text stays empty until the detail's reply arrives, so its length is the
        // signal to wait on.
        until(() -> text(detail.getWindow().getDecorView(), R.id.progress_tv).length() > 0);
        assertEquals("1 / 10", text(detail.getWindow().getDecorView(), R.id.progress_tv));
        row(detail.findViewById(R.id.users_rv), 0).findViewById(R.id.report_btn).performClick();
        // The report dialog is a fragment tagged ReportUserFragment, and its view is used only
        // once that tag is found.
        until(() -> detail.getSupportFragmentManager().findFragmentByTag("ReportUserFragment") != null);
        View dialog = detail.getSupportFragmentManager().findFragmentByTag("ReportUserFragment").requireView();
        ((EditText) dialog.findViewById(R.id.report_et)).setText("did not watch");
        dialog.findViewById(R.id.report_send_btn).performClick();
        until(() -> ShadowToast.showedToast(detail.getString(R.string.report_sent)));
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.report_sent)));
        // The server keeps the report under the participant's id, with the typed text as its only
        // entry.
        assertEquals(List.of("did not watch"), TestBackend.server().reports(participantId));
    }

    @Test
    public void costIsPrizeTimesTargetWithThePrizeByTypeAndTime() {
        TestBackend.signInApp("camp-cost");
        AddCampaignActivity add = addCampaign("costVideo01");
        // Choosing like and position 2 for both time and target gives a prize of 12 per
        // completion. By the rule in the test's name, a cost of 600 means a target of 50, since 12
        // × 50 = 600.
        add.findViewById(R.id.like_option).performClick();
        pick(add, R.id.time_tv, 2);
        pick(add, R.id.target_tv, 2);
        assertEquals("12", text(add.getWindow().getDecorView(), R.id.prize_tv));
        assertEquals("600", text(add.getWindow().getDecorView(), R.id.cost_tv));
    }

    @Test
    public void userShortOfCoinsGetsTheServersRefusal() {
        TestBackend.signInApp("camp-poor");
        int before = TestBackend.coins(token());
        AddCampaignActivity add = addCampaign("poorVideo01");
        // Position 6 picks a target large enough that the cost exceeds this new user's coins.
        pick(add, R.id.target_tv, 6);
        add.findViewById(R.id.add_btn).performClick();
        // The refusal arrives as an AlertDialog; the activity stays open and the server balance is
        // unchanged.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals("You don't have enough coins for this campaign.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertFalse(add.isFinishing());
        assertEquals(before, TestBackend.coins(token()));
    }
}

/*
 * Shows one of the user's campaigns, loaded by id through the presenter, with its progress and the
 * users who completed it. The campaign id arrives as an extra. onCampaignFetched fills the header
 * and hands the participant list to onUsersFetched, whose adapter opens a report dialog for a
 * tapped user. A submitted report goes to the presenter with that user's id, and success shows a
 * toast.
 */
package com.garbetro.ytsocial.activities.campaignDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.adapters.UsersAdapter;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.Participant;
import com.garbetro.ytsocial.utils.GeneralUtils;
import com.garbetro.ytsocial.views.ReportDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One of the user's campaigns with its progress and the users who completed it; each of them can
 * be reported.
 */
public class CampaignDetailActivity extends BaseActivity implements CampaignDetailActivityContract.View {
    /**
     * Extra key under which newIntent stores the campaign id.
     */
    private static final String CAMPAIGN_ID = "campaignId";
    @Inject
    GeneralUtils utils;
    private CampaignDetailActivityPresenter presenter;
    private RecyclerView usersRv;

    public static Intent newIntent(Context context, String campaignId) {
        return new Intent(context, CampaignDetailActivity.class).putExtra(CAMPAIGN_ID, campaignId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);
        MyApplication.getApp().getNetComponent().inject(this);
        presenter = new CampaignDetailActivityPresenter(this);
        presenter.attachView(this);
        usersRv = findViewById(R.id.users_rv);
        // The layout manager is set before the fetch, so the list can lay out rows as soon as an
        // adapter arrives.
        usersRv.setLayoutManager(new LinearLayoutManager(this));
        presenter.getCampaignDetails(getIntent().getStringExtra(CAMPAIGN_ID));
    }

    @Override
    public void onCampaignFetched(Campaign data) {
        ((TextView) findViewById(R.id.title_tv)).setText(data.getTitle());
        ((TextView) findViewById(R.id.info_tv)).setText(getString(R.string.campaign_detail_info, data.getType(), data.getCoin(), data.getDuration()));
        ((TextView) findViewById(R.id.progress_tv)).setText(getString(R.string.campaign_progress, data.getCompleted(), data.getTarget()));
        ProgressBar progressPb = findViewById(R.id.progress_pb);
        // Max is the target and progress the completed count, so 40 of 100 fills the bar to 40%.
        progressPb.setMax(data.getTarget());
        progressPb.setProgress(data.getCompleted());
        Glide.with(this).load(data.getImageUrl()).placeholder(R.drawable.placeholder_video).into((ImageView) findViewById(R.id.image_iv));
        // Participants arrive inside the campaign itself; there is no separate request for them.
        onUsersFetched(data.getParticipants());
    }

    @Override
    public void onUsersFetched(ArrayList<Participant> users) {
        // An empty list shows the no-users message; the adapter is still set, with no rows.
        findViewById(R.id.no_users_tv).setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        // Each row tap calls showReportDialog with that participant.
        usersRv.setAdapter(new UsersAdapter(users, this::showReportDialog));
    }

    private void showReportDialog(Participant participant) {
        // The report is sent only once the dialog hands back a description, and it is tied to the
        // participant who was tapped.
        ReportDialogFragment reportDialogFragment = new ReportDialogFragment(description -> presenter.reportUser(participant.getId(), description));
        Bundle bundle = new Bundle();
        // Title and description go in as arguments under TITLE and DESC; the title names the
        // participant.
        bundle.putString("TITLE", getString(R.string.report_user_title, participant.getName()));
        bundle.putString("DESC", getString(R.string.report_user_desc));
        reportDialogFragment.setArguments(bundle);
        reportDialogFragment.show(getSupportFragmentManager(), "ReportUserFragment");
    }

    @Override
    public void onReportSuccessful() {
        Toast.makeText(this, R.string.report_sent, Toast.LENGTH_SHORT).show();
    }
}

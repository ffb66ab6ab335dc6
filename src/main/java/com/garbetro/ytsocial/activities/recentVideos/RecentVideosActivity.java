package com.garbetro.ytsocial.activities.recentVideos;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.addCampaign.AddCampaignActivity;
import com.garbetro.ytsocial.adapters.RecentVideosAdapter;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.models.general.RecentVideo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks the video of a new campaign: one of the videos campaigned before, or a YouTube link
 * (the user's own channel).
 */
public class RecentVideosActivity extends BaseActivity implements RecentVideosActivityContract.View {
    private static final Pattern VIDEO_ID = Pattern.compile("(?:v=|youtu\\.be/|shorts/|embed/|^)([\\w-]{11})(?:$|[?&#/])");
    private RecentVideosActivityPresenter presenter;
    private RecyclerView recentRv;
    private EditText linkEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_videos);
        presenter = new RecentVideosActivityPresenter();
        presenter.attachView(this);
        recentRv = findViewById(R.id.recent_rv);
        recentRv.setLayoutManager(new LinearLayoutManager(this));
        linkEt = findViewById(R.id.link_et);
        findViewById(R.id.next_btn).setOnClickListener(v -> onLinkEntered());
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRecentVideosFetched(CacheHelper.getInstance(this).getCampaignedVideos().getThumbnails());
    }

    @Override
    public void onRecentVideosFetched(ArrayList<RecentVideo> videoItems) {
        recentRv.setAdapter(new RecentVideosAdapter(videoItems, this::openAddCampaign));
    }

    private void onLinkEntered() {
        Matcher matcher = VIDEO_ID.matcher(getEditTextValue(linkEt));
        if (!matcher.find()) {
            Toast.makeText(this, R.string.invalid_video_link, Toast.LENGTH_SHORT).show();
            return;
        }
        String id = matcher.group(1);
        openAddCampaign(new RecentVideo(id, id, "https://img.youtube.com/vi/" + id + "/0.jpg",
                CacheHelper.getInstance(this).getChannelID()));
    }

    private void openAddCampaign(RecentVideo video) {
        startActivity(AddCampaignActivity.newIntent(this, video));
    }
}

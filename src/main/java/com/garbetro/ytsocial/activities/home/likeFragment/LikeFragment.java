package com.garbetro.ytsocial.activities.home.likeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.home.CampaignTabFragment;
import com.garbetro.ytsocial.activities.web.WebActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.Constants;
import com.google.api.services.youtube.model.VideoGetRatingResponse;

/**
 * The Like tab: another user's video to watch and like for coins. The video opens in WebActivity
 * under OverlayHelper's timer, signed in to YouTube there; WebActivity's check tells whether it
 * was liked, the server's clock how long it was watched.
 */
public class LikeFragment extends CampaignTabFragment implements LikeFragmentContract.View {
    private LikeFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateTab(inflater, container, R.layout.fragment_like);
        view.findViewById(R.id.like_btn).setOnClickListener(v -> like());
        view.findViewById(R.id.see_another_btn).setOnClickListener(v -> presenter.getCampaign());
        presenter = new LikeFragmentPresenter(getContext());
        presenter.attachView(this);
        presenter.getCampaign();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (overlayHelper != null) {
            overlayHelper = null;
            presenter.doDummyCheck();
        }
    }

    private void like() {
        if (campaign == null) return;
        // The like is done in the WebView, which must be signed in to YouTube first
        if (!CacheHelper.getInstance(getContext()).isWebviewAccount()) {
            startActivity(WebActivity.newIntent(getContext(), WebActivity.LOGIN_URL, "login", campaign.getVideoId(), false, false));
            return;
        }
        Constants.Overlay_Like = false;
        openOverlay(R.string.earn_like_desc, true, "like");
        presenter.getStartTime();
    }

    @Override
    public void onStartTimeFetched(long timestamp) {
        startTime = timestamp;
    }

    @Override
    public void onDummyChecked() {
        boolean liked = Constants.Overlay_Like;
        Constants.Overlay_Like = false;
        presenter.getEndTime(liked);
    }

    @Override
    public void onLikedVideosFetched(VideoGetRatingResponse ratingResponse) {
        presenter.getEndTime(!ratingResponse.getItems().isEmpty() && "like".equals(ratingResponse.getItems().get(0).getRating()));
    }

    @Override
    public void onEndTimeFetched(long timestamp, boolean hasLiked) {
        if (campaign == null || !isAdded()) return;
        if (!watchedLongEnough(timestamp)) {
            String id = campaign.getId();
            twoOptionDialog(getString(R.string.didnt_watch_all), getString(R.string.earn_like_early), getString(R.string.vid_not_found), getString(R.string.close),
                    (dialog, which) -> {
                        dialog.dismiss();
                        presenter.campaignNotFound(id);
                    }, (dialog, which) -> dialog.dismiss());
        } else if (hasLiked) {
            presenter.completeCampaign(campaign.getId());
        } else {
            Toast.makeText(getContext(), R.string.earn_not_liked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void invalidVideoSuccessful() {
        presenter.getCampaign();
    }

    @Override
    public void onCampaignCompleted() {
        if (!creditCampaign()) return;
        CacheHelper cache = CacheHelper.getInstance(getContext());
        countTowardsInterstitial(cache.getAfterLikeAdCounter(), cache::setAfterLikeAdCounter);
        presenter.getCampaign();
        // YouTube doesn't allow likes in quick succession: ten seconds pass before the next one
        showTimer();
    }
}

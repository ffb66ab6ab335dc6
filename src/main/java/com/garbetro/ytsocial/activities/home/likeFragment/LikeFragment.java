package com.garbetro.ytsocial.activities.home.likeFragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.web.WebActivity;
import com.garbetro.ytsocial.base.BaseFragment;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.Constants;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.User;
import com.garbetro.ytsocial.utils.OverlayHelper;
import com.google.api.services.youtube.model.VideoGetRatingResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * The Like tab: another user's video to watch and like for coins. The video opens in WebActivity
 * under OverlayHelper's timer, signed in to YouTube there; WebActivity's check tells whether it
 * was liked, the server's clock how long it was watched.
 */
public class LikeFragment extends BaseFragment implements LikeFragmentContract.View {
    private LikeFragmentPresenter presenter;
    private Campaign campaign;
    private OverlayHelper overlayHelper;
    private long startTime;
    private CountDownTimer countDownTimer;
    private View root, emptyHolder, buttons;
    private TextView titleTv, coinTv, durationTv, timerTv;
    private ImageView imageIv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_like, container, false);
        root = view.findViewById(R.id.root);
        emptyHolder = view.findViewById(R.id.no_campaign_container);
        buttons = view.findViewById(R.id.buttons_container);
        titleTv = view.findViewById(R.id.title_tv);
        coinTv = view.findViewById(R.id.coin_tv);
        durationTv = view.findViewById(R.id.duration_tv);
        timerTv = view.findViewById(R.id.timer_tv);
        imageIv = view.findViewById(R.id.image_iv);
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

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroyView();
    }

    private void like() {
        if (campaign == null) return;
        // The like is done in the WebView, which must be signed in to YouTube first
        if (!CacheHelper.getInstance(getContext()).isWebviewAccount()) {
            startActivity(WebActivity.newIntent(getContext(), WebActivity.LOGIN_URL, "login", campaign.getVideoId(), false, false));
            return;
        }
        startTime = 0;
        Constants.Overlay_Like = false;
        overlayHelper = new OverlayHelper.OverlayBuilder(getActivity())
                .setVideoId(campaign.getVideoId())
                .setCoinText(String.valueOf(campaign.getCoin()))
                .setSeconds(campaign.getDuration())
                .setDescText(getString(R.string.earn_like_desc))
                .setButtonText(getString(R.string.return_the_app))
                .setWebMode(true)
                .setActionType("like")
                .build();
        presenter.getStartTime();
    }

    @Override
    public void onCampaignFetched(Campaign campaign) {
        if (!isAdded()) return;
        this.campaign = campaign;
        root.setVisibility(View.VISIBLE);
        emptyHolder.setVisibility(View.GONE);
        titleTv.setText(campaign.getTitle());
        coinTv.setText(getString(R.string.earn_prize, campaign.getCoin()));
        durationTv.setText(getString(R.string.earn_duration, campaign.getDuration()));
        Glide.with(this).load(campaign.getImageUrl()).placeholder(R.drawable.placeholder_video).into(imageIv);
    }

    @Override
    public void showEmptyHolder() {
        campaign = null;
        root.setVisibility(View.GONE);
        emptyHolder.setVisibility(View.VISIBLE);
    }

    /** YouTube doesn't allow likes in quick succession: ten seconds pass before the next one. */
    @Override
    public void showTimer() {
        buttons.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                buttons.setVisibility(View.VISIBLE);
                timerTv.setVisibility(View.GONE);
            }
        }.start();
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
        // As on the Subscribe tab, the last ten seconds of the campaign's time are forgiven
        if (startTime == 0 || (timestamp - startTime) / 1000 < campaign.getDuration() - 10) {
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
        CacheHelper cache = CacheHelper.getInstance(getContext());
        User user = cache.getUser();
        user.setCoins(user.getCoins() + campaign.getCoin());
        cache.saveUser(user);
        EventBus.getDefault().post(new CoinEvent());
        if (!isAdded()) return;
        Toast.makeText(getContext(), getString(R.string.received_coin, campaign.getCoin()), Toast.LENGTH_SHORT).show();
        // Every fifth reward hands over to the interstitial ad
        if (!cache.isAdFree()) {
            int count = cache.getAfterLikeAdCounter();
            cache.setAfterLikeAdCounter(count == 5 ? 0 : count + 1);
            if (count == 5) ((HomeActivity) requireActivity()).showInterstitial();
        }
        presenter.getCampaign();
        showTimer();
    }
}

package com.garbetro.ytsocial.activities.home.viewFragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.base.BaseFragment;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.User;
import com.garbetro.ytsocial.utils.OverlayHelper;

import org.greenrobot.eventbus.EventBus;

import app.core.PrefKeys;

/**
 * The View tab: another user's video to watch for coins. The video opens through OverlayHelper,
 * and the time between leaving and coming back is measured with the server's clock.
 */
public class ViewFragment extends BaseFragment implements ViewFragmentContract.View {
    private ViewFragmentPresenter presenter;
    private Campaign campaign;
    private OverlayHelper overlayHelper;
    private long startTime;
    private CountDownTimer countDownTimer;
    private View root, emptyHolder, buttons;
    private TextView titleTv, coinTv, durationTv, timerTv;
    private ImageView imageIv;
    private Switch autoPlaySwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view, container, false);
        root = view.findViewById(R.id.root);
        emptyHolder = view.findViewById(R.id.no_campaign_container);
        buttons = view.findViewById(R.id.buttons_container);
        titleTv = view.findViewById(R.id.title_tv);
        coinTv = view.findViewById(R.id.coin_tv);
        durationTv = view.findViewById(R.id.duration_tv);
        timerTv = view.findViewById(R.id.timer_tv);
        imageIv = view.findViewById(R.id.image_iv);
        autoPlaySwitch = view.findViewById(R.id.continue_switch);
        view.findViewById(R.id.watch_btn).setOnClickListener(v -> watch());
        view.findViewById(R.id.see_another_btn).setOnClickListener(v -> presenter.getCampaign());
        autoPlaySwitch.setOnCheckedChangeListener((button, checked) -> {
            // Auto play is the VIP's, within the daily quota the server gives with each campaign
            if (checked && campaign != null && !campaign.canAutoPlay()) {
                button.setChecked(false);
                Toast.makeText(getContext(), R.string.autoplay_vip, Toast.LENGTH_SHORT).show();
            } else if (checked && campaign != null && !campaign.hasAutoPlayQuota()) {
                button.setChecked(false);
                Toast.makeText(getContext(), R.string.daily_autoplay_quota_over, Toast.LENGTH_SHORT).show();
            }
            PrefKeys.isNetworkBusy = button.isChecked();
        });
        presenter = new ViewFragmentPresenter(getContext());
        presenter.attachView(this);
        presenter.getCampaign();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the video: the server's clock tells how long it was watched
        if (overlayHelper != null) {
            overlayHelper = null;
            presenter.getEndTime();
        }
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) countDownTimer.cancel();
        PrefKeys.isNetworkBusy = false;
        super.onDestroyView();
    }

    private void watch() {
        if (campaign == null) return;
        startTime = 0;
        overlayHelper = new OverlayHelper.OverlayBuilder(getActivity())
                .setVideoId(campaign.getVideoId())
                .setCoinText(String.valueOf(campaign.getCoin()))
                .setSeconds(campaign.getDuration())
                .setDescText(getString(R.string.earn_view_desc))
                .setButtonText(getString(R.string.return_the_app))
                .setActionType("view")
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

    /** Counts ten seconds before the next video; with auto play that video then opens by itself. */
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
                if (autoPlaySwitch.isChecked()) watch();
            }
        }.start();
    }

    @Override
    public void onStartTimeFetched(long time) {
        startTime = time;
    }

    @Override
    public void onEndTimeFetched(long time) {
        if (campaign == null || !isAdded()) return;
        // As on the Subscribe tab, the last ten seconds of the campaign's time are forgiven
        if (startTime == 0 || (time - startTime) / 1000 < campaign.getDuration() - 10) {
            Toast.makeText(getContext(), R.string.didnt_watch_all, Toast.LENGTH_SHORT).show();
        } else {
            presenter.completeCampaign(campaign.getId(), autoPlaySwitch.isChecked());
        }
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
        if (autoPlaySwitch.isChecked()) {
            presenter.getCampaign2();
            showTimer();
            return;
        }
        // Every fifth reward without auto play hands over to the interstitial ad
        if (!cache.isAdFree()) {
            int count = cache.getAfterViewAdCounter();
            cache.setAfterViewAdCounter(count == 5 ? 0 : count + 1);
            if (count == 5) ((HomeActivity) requireActivity()).showInterstitial();
        }
        presenter.getCampaign();
    }
}

/*
 * Holds the view logic shared by the tabs that show one campaign to watch or like and then pay for
 * it. A subclass inflates its layout through inflateTab, then passes it either onCampaignFetched
 * or showEmptyHolder. openOverlay opens the shown campaign's video; the subclass sets startTime
 * and later checks watchedLongEnough before creditCampaign adds the coins. showTimer then holds
 * the buttons back for ten seconds and calls onTimerFinished, and countTowardsInterstitial paces
 * the full-screen ads.
 */
package com.garbetro.ytsocial.activities.home;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BaseFragment;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.utils.OverlayHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.function.IntConsumer;

/**
 * What the View and Like tabs share: one campaign shown at a time, or the empty holder; its video
 * opened under OverlayHelper's timer and timed with the server's clock; ten seconds before the next
 * one; the coins of a completed campaign.
 */
public abstract class CampaignTabFragment extends BaseFragment {
    /**
     * The campaign on screen, null after showEmptyHolder; openOverlay and creditCampaign need it
     * set.
     */
    protected Campaign campaign;
    protected OverlayHelper overlayHelper;
    /**
     * Start of watching in milliseconds; 0 means not yet known and never counts as watched long
     * enough.
     */
    protected long startTime;
    /**
     * Only one countdown runs at a time; starting a new one cancels the old.
     */
    private CountDownTimer countDownTimer;
    private View root, emptyHolder, buttons;
    private TextView titleTv, coinTv, durationTv, timerTv;
    private ImageView imageIv;

    /** Inflates the tab's layout and finds the views both tab layouts have. */
    protected View inflateTab(LayoutInflater inflater, ViewGroup container, int layout) {
        View view = inflater.inflate(layout, container, false);
        root = view.findViewById(R.id.root);
        emptyHolder = view.findViewById(R.id.no_campaign_container);
        buttons = view.findViewById(R.id.buttons_container);
        titleTv = view.findViewById(R.id.title_tv);
        coinTv = view.findViewById(R.id.coin_tv);
        durationTv = view.findViewById(R.id.duration_tv);
        timerTv = view.findViewById(R.id.timer_tv);
        imageIv = view.findViewById(R.id.image_iv);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so that onFinish does not touch the views of a destroyed layout.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroyView();
    }

    /** Opens the campaign's video under the overlay's timer; the tab then asks for the start time. */
    protected void openOverlay(int descText, boolean webMode, String actionType) {
        // Cleared so that a start time from an earlier video cannot count for this one.
        startTime = 0;
        overlayHelper = new OverlayHelper.OverlayBuilder(getActivity())
                .setVideoId(campaign.getVideoId())
                .setCoinText(String.valueOf(campaign.getCoin()))
                .setSeconds(campaign.getDuration())
                .setDescText(getString(descText))
                .setButtonText(getString(R.string.return_the_app))
                .setWebMode(webMode)
                .setActionType(actionType)
                .build();
    }

    /** As on the Subscribe tab, the last ten seconds of the campaign's time are forgiven. */
    protected boolean watchedLongEnough(long endTime) {
        // Example: a duration of 60 s, a start of 1,000,000 ms and an end of 1,051,000 ms give 51
        // s, which meets the 50 needed; 49 s would not.
        return startTime != 0 && (endTime - startTime) / 1000 >= campaign.getDuration() - 10;
    }

    public void onCampaignFetched(Campaign campaign) {
        // A response that arrives after the fragment has left its activity is dropped, since
        // getString needs an attached fragment.
        if (!isAdded()) return;
        this.campaign = campaign;
        root.setVisibility(View.VISIBLE);
        emptyHolder.setVisibility(View.GONE);
        titleTv.setText(campaign.getTitle());
        coinTv.setText(getString(R.string.earn_prize, campaign.getCoin()));
        durationTv.setText(getString(R.string.earn_duration, campaign.getDuration()));
        Glide.with(this).load(campaign.getImageUrl()).placeholder(R.drawable.placeholder_video).into(imageIv);
    }

    public void showEmptyHolder() {
        campaign = null;
        root.setVisibility(View.GONE);
        emptyHolder.setVisibility(View.VISIBLE);
    }

    /** Counts ten seconds before the next campaign can be opened. */
    public void showTimer() {
        buttons.setVisibility(View.GONE);
        timerTv.setVisibility(View.VISIBLE);
        if (countDownTimer != null) countDownTimer.cancel();
        // Ten seconds, ticking once a second.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 9,400 ms shows 9.
                timerTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                buttons.setVisibility(View.VISIBLE);
                timerTv.setVisibility(View.GONE);
                onTimerFinished();
            }
        }.start();
    }

    /**
     * Hook for subclasses, called when the countdown ends; empty here.
     */
    protected void onTimerFinished() {
    }

    /** Adds the completed campaign's coins; false when the tab no longer shows. */
    protected boolean creditCampaign() {
        // Coins are added and the event posted even when the tab is gone; only the toast depends
        // on the tab still showing.
        CacheHelper.getInstance(getContext()).addCoins(campaign.getCoin());
        EventBus.getDefault().post(new CoinEvent());
        if (!isAdded()) return false;
        Toast.makeText(getContext(), getString(R.string.received_coin, campaign.getCoin()), Toast.LENGTH_SHORT).show();
        return true;
    }

    /** Every fifth reward hands over to the interstitial ad, counted with the tab's own counter. */
    protected void countTowardsInterstitial(int count, IntConsumer saveCount) {
        if (CacheHelper.getInstance(getContext()).isAdFree()) return;
        // The stored counter runs from 0 to 5: a call with 5 stores 0 and shows the ad, and any
        // other call stores the count plus one, so counts 0 to 4 store 1 to 5 and the next call
        // shows the ad.
        saveCount.accept(count == 5 ? 0 : count + 1);
        // The tab must sit in HomeActivity, or this cast fails.
        if (count == 5) ((HomeActivity) requireActivity()).showInterstitial();
    }
}

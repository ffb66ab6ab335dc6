package com.garbetro.ytsocial.activities.home.viewFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.home.CampaignTabFragment;
import com.garbetro.ytsocial.base.CacheHelper;

import app.core.PrefKeys;

/**
 * The View tab: another user's video to watch for coins. The video opens through OverlayHelper,
 * and the time between leaving and coming back is measured with the server's clock.
 */
public class ViewFragment extends CampaignTabFragment implements ViewFragmentContract.View {
    private ViewFragmentPresenter presenter;
    private Switch autoPlaySwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateTab(inflater, container, R.layout.fragment_view);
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
            PrefKeys.viewAutoPlay = button.isChecked();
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
        PrefKeys.viewAutoPlay = false;
        super.onDestroyView();
    }

    private void watch() {
        if (campaign == null) return;
        openOverlay(R.string.earn_view_desc, false, "view");
        presenter.getStartTime();
    }

    /** With auto play the next video opens by itself once the timer ends. */
    @Override
    protected void onTimerFinished() {
        if (autoPlaySwitch.isChecked()) watch();
    }

    @Override
    public void onStartTimeFetched(long time) {
        startTime = time;
    }

    @Override
    public void onEndTimeFetched(long time) {
        if (campaign == null || !isAdded()) return;
        if (watchedLongEnough(time)) {
            presenter.completeCampaign(campaign.getId(), autoPlaySwitch.isChecked());
        } else {
            Toast.makeText(getContext(), R.string.didnt_watch_all, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCampaignCompleted() {
        if (!creditCampaign()) return;
        if (autoPlaySwitch.isChecked()) {
            presenter.getCampaignWithoutProgress();
            showTimer();
            return;
        }
        // Without auto play, rewards count towards the interstitial ad
        CacheHelper cache = CacheHelper.getInstance(getContext());
        countTowardsInterstitial(cache.getAfterViewAdCounter(), cache::setAfterViewAdCounter);
        presenter.getCampaign();
    }
}

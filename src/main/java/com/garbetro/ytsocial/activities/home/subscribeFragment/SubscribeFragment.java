/*
 * Shows one subscribe campaign at a time and runs its cycle of loading, opening, checking and
 * rewarding. The presenter delivers a campaign to onCampaignFetched, and startSubscribeFlow then
 * either builds an overlay and requests a start time or opens the login page. On return, onResume
 * reads static PrefKeys flags and the overlay to decide whether to request an end time, and
 * onEndTimeFetched compares end and start seconds with the campaign duration before completing it.
 * onCampaignCompleted credits coins and usually starts a ten-second countdown before the next
 * campaign can be opened, and the static PrefKeys flags carry state between this fragment and the
 * web and overlay screens.
 */
package com.garbetro.ytsocial.activities.home.subscribeFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.home.HomeActivity;
import com.garbetro.ytsocial.activities.web.WebActivity;
import com.garbetro.ytsocial.utils.OverlayHelper;
import com.garbetro.ytsocial.views.ReportDialogFragment;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import com.garbetro.ytsocial.base.BaseFragment;
import com.garbetro.ytsocial.base.CacheHelper;
import app.core.PrefKeys;

import com.garbetro.ytsocial.events.CoinEvent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.User;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SubscribeFragment extends BaseFragment implements SubscribeFragmentContract.View {


        @BindView(R.id.continue_switch)
        @SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
        Switch autoPlaySubs;
        @BindView(R.id.desc_tv)
        @SuppressLint("NonConstantResourceId")
        TextView descTv;
        @BindView(R.id.adView)
        @SuppressLint("NonConstantResourceId")
        RelativeLayout adView;

        @BindView(R.id.timer_tv)
        @SuppressLint("NonConstantResourceId")
        TextView timerTv;
        @BindView(R.id.timer_container)
        @SuppressLint("NonConstantResourceId")
        RelativeLayout timerContainer;
        @BindView(R.id.buttons_container)
        @SuppressLint("NonConstantResourceId")
        LinearLayout buttonsContainer;
        @BindView(R.id.image_iv)
        @SuppressLint("NonConstantResourceId")
        ImageView imageIv;
        @BindView(R.id.title_tv)
        @SuppressLint("NonConstantResourceId")
        TextView titleTv;
        @BindView(R.id.empty_desc_tv)
        @SuppressLint("NonConstantResourceId")
        TextView emptyDescTv;
        @BindView(R.id.holder_vip_btn)
        @SuppressLint("NonConstantResourceId")
        Button holderVipBtn;
        @BindView(R.id.no_campaign_container)
        @SuppressLint("NonConstantResourceId")
        LinearLayout noCampaignContainer;
        @BindView(R.id.root)
        @SuppressLint("NonConstantResourceId")
        RelativeLayout root;
        @BindView(R.id.subscribe_btn)
        @SuppressLint("NonConstantResourceId")
        Button subscribeBtn;
        @BindView(R.id.see_another_btn)
        @SuppressLint("NonConstantResourceId")
        Button seeAnotherBtn;

        @BindView(R.id.coin_tv)
        @SuppressLint("NonConstantResourceId")
        TextView coinTv;
        @BindView(R.id.timer_tv_2)
        @SuppressLint("NonConstantResourceId")
        TextView durationTv;

        @BindView(R.id.cardViewSub)
        @SuppressLint("NonConstantResourceId")
        MaterialCardView cardSub;

        @BindView(R.id.vip_iv)
        @SuppressLint("NonConstantResourceId")
        ImageView vipIv;

        /**
         * Created and attached in onCreateView, so every presenter call elsewhere assumes the view
         * has been created.
         */
        public SubscribeFragmentPresenter presenter;
        /**
         * Start of the current flow in whole seconds, set by onStartTimeFetched and subtracted
         * from endSeconds in onEndTimeFetched.
         */
        public long startSeconds;
        public long endSeconds;
        /**
         * Cleared the first time the switch ends up on, so the auto-play dialog appears at most
         * once per fragment instance.
         */
        public boolean firstAutoPlayPrompt = true;
        /**
         * Campaign currently shown; set to null when a fetch returns none, in which case
         * startSubscribeFlow stops with a toast.
         */
        public Campaign channel;
        /**
         * Non-null only from a web-view-account startSubscribeFlow until the next onResume, which
         * reads and clears it; a null value makes onResume skip the return handling entirely.
         */
        public OverlayHelper overlayHelper;
        /**
         * Both auto-play flags are copied from each fetched campaign and are only read when the
         * switch is turned on.
         */
        public boolean canAutoPlay;
        public boolean dailyQuotaLeft;
        public BannerView bannerView;
        /**
         * Counts consecutive failed checks in onEndTimeFetched: the first failure shows a toast
         * and sets it to 1, the second shows a snackbar and resets it to 0.
         */
        public int skipCount = 0;

        @Override
        @Nullable
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
            ButterKnife.bind(this, view);

            presenter = new SubscribeFragmentPresenter(getContext());
            presenter.attachView(this);

            // The banner is created only for users who are not ad-free; bannerListener makes
            // adView visible once it loads.
            if (!CacheHelper.getInstance(getActivity()).isAdFree()) {
                bannerView = new BannerView(getActivity(), "Android_Banner", new UnityBannerSize(320, 50));
                bannerView.setListener(bannerListener);
                bannerView.load();
                adView.addView(bannerView);
            }
            presenter.getCampaign();
            // VIP users lose the upgrade button and get a different empty-state text.
            if (CacheHelper.getInstance(getActivity()).getUser().isVip()) {
                holderVipBtn.setVisibility(View.GONE);
                emptyDescTv.setText(R.string.empty_sub_desc_vip);
            }
            // Calls to setChecked inside onAutoPlayChanged re-enter it through this same listener.
            autoPlaySubs.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoPlayChanged(buttonView, isChecked));
            return view;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Cancelling the countdown stops onFinish from touching views or starting a new flow
            // after the fragment is destroyed.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onCampaignFetched(Campaign channel) {
            // Fetch results can arrive after the fragment is detached; both guards stop view,
            // string and context access in that case.
            if (getContext() == null) return;
            if (!isAdded()) return;
            // A null campaign clears the title and image and stores null, while the coin, duration
            // and auto-play values from the previous campaign stay as they were.
            if (channel == null) {
                Toast.makeText(requireContext(), getString(R.string.no_channel_to_subs), Toast.LENGTH_SHORT).show();
                this.channel = channel;
                titleTv.setText("");
                if (getContext() != null) {
                    Glide.with(getContext())
                            .load("")
                            .placeholder(R.drawable.placeholder_video)
                            .into(imageIv);

                }
                return;
            }
            this.channel = channel;

            titleTv.setText(channel.getTitle());
            coinTv.setText(channel.getCoin() + "");
            durationTv.setText(channel.getDuration() + "");
            // Auto-play permission and quota are re-read on every fetch, so a new campaign can
            // change what the switch allows.
            canAutoPlay = channel.canAutoPlay();
            dailyQuotaLeft = channel.hasAutoPlayQuota();
            // Owners marked VIP get the badge and a golden stroke; others get a border colour that
            // depends on the cached dark-mode setting.
            if (channel.getOwner().isVip()) {
                vipIv.setVisibility(View.VISIBLE);
                if (getContext() != null)
                    cardSub.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.golden));
            } else {
                vipIv.setVisibility(View.INVISIBLE);
                if (getContext() != null) {
                    if (CacheHelper.getInstance(requireContext()).isDarkMode()) {
                        cardSub.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.dark_border_color));
                    } else {
                        cardSub.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.border));
                    }
                }
            }
            // nextInt(2) + 1 yields 1 or 2, choosing at random between two description strings.
            Random random = new Random();
            int descVariant = random.nextInt(2) + 1;
            if (descVariant == 1) {
                descTv.setText(getString(R.string.must_be_same_account_sub));
            } else {
                descTv.setText(getString(R.string.must_be_same_account_sub_2));
            }
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(channel.getImageUrl())
                        .placeholder(R.drawable.placeholder_video)
                        .into(imageIv);
            }

        }

        @Override
        public void onCampaignCompleted() {    try {

            // Adds the campaign's coins to the cached user and saves it, e.g. a balance of 120 and
            // a 15-coin campaign stores 135; CoinEvent is posted only after the save so
            // subscribers read the new total.
            User user = CacheHelper.getInstance(getContext()).getUser();
            user.setCoins(user.getCoins() + channel.getCoin());
            CacheHelper.getInstance(getContext()).saveUser(user);
            EventBus.getDefault().post(new CoinEvent());
            if (getView() != null) {
                if (isAdded())
                    Toast.makeText(requireContext(), getString(R.string.received_coin, channel.getCoin()), Toast.LENGTH_SHORT).show();
            }
            if (isProgress()) {
                hideProgress();
            }
            // Logs an earn_coin analytics event carrying the campaign type and its coin prize.
            Bundle bundle = new Bundle();
            bundle.putString("type", channel.getType());
            bundle.putInt("prize", channel.getCoin());
            FirebaseAnalytics.getInstance(requireContext()).logEvent("earn_coin", bundle);
            // The next campaign is requested at once; the countdown below only keeps the buttons
            // hidden for its duration.
            presenter.getCampaign();
            // Users who are not ad-free always get the countdown with auto-play on, and otherwise
            // the counter picks between countdown and interstitial; ad-free users get the
            // countdown only with auto-play on.
            if (!CacheHelper.getInstance(getContext()).isAdFree()) {
                if (autoPlaySubs.isChecked()) {
                    showTimer();
                } else {
                    // Every fifth reward resets the counter and hands over to the activity
                    int adCount = CacheHelper.getInstance(getActivity()).getAfterSubAdCounter();
                    // With the counter starting at 0, rewards one to five each raise it and show
                    // the countdown; the sixth finds 5, resets it to 0 and asks HomeActivity for
                    // an interstitial with no countdown. The cast requires HomeActivity as the
                    // host.
                    if (adCount == 5) {
                        CacheHelper.getInstance(getActivity()).setAfterSubAdCounter(0);
                        if (getActivity() != null) {
                            ((HomeActivity) getActivity()).showInterstitial();
                        }
                    } else {
                        if (getContext() != null)
                            showTimer();
                        CacheHelper.getInstance(getActivity()).setAfterSubAdCounter(adCount + 1);
                    }
                }
            } else {
                if (autoPlaySubs.isChecked()) {
                    showTimer();
                }
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        }

        @Override
        public void showEmptyHolder() {
            root.setVisibility(View.GONE);
            noCampaignContainer.setVisibility(View.VISIBLE);
        }

        public CountDownTimer countdownTimer;

        @SuppressLint("SetTextI18n")
        @Override
        public void showTimer() {
            buttonsContainer.setVisibility(View.GONE);
            timerContainer.setVisibility(View.VISIBLE);
            descTv.setText(getString(R.string.yt_doesnt_allow));
            // The start value is written to the label and parsed back, so the countdown runs 10 *
            // 1000L = 10,000 ms, ticking every 1,000 ms.
            timerTv.setText("10");
            int timeToStart = Integer.parseInt(timerTv.getText().toString());
            // An older timer is cancelled first so only one countdown updates the views and only
            // one onFinish fires.
            if (countdownTimer != null) countdownTimer.cancel();
            countdownTimer = new CountDownTimer(timeToStart * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remaining time, e.g. 9,850 ms left shows 9.
                    long secondsRemaining = millisUntilFinished / 1000;
                    timerTv.setText("" + secondsRemaining);
                }

                @Override
                public void onFinish() {
                    // Restores the buttons and default description; with auto-play on it starts
                    // the next flow without a tap, which chains campaigns for as long as the
                    // switch stays on.
                    buttonsContainer.setVisibility(View.VISIBLE);
                    timerContainer.setVisibility(View.GONE);
                    descTv.setText(getString(R.string.must_be_same_account_sub));
                    if (autoPlaySubs.isChecked()) {
                        startSubscribeFlow();
                    }

                }
            }.start();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Clearing here means onResume acts only on a check requested while this fragment was
            // paused.
            PrefKeys.subsCheckPending = false;
        }

        @Override
        public void onDummyChecked() {
            // subsCheckPassed is consumed once, so a single passed check cannot count toward two
            // end-time requests.
            if (PrefKeys.subsCheckPassed) {
                PrefKeys.subsCheckPassed = false;
                presenter.getEndTime(true);

            } else {
                presenter.getEndTime(false);
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onResume() {
            super.onResume();
            if (PrefKeys.isBillingReady) {
                PrefKeys.isBillingReady = false;
            }
            // A pending check takes priority: progress is shown and the end time is requested;
            // only without one is the overlay state inspected.
            if (PrefKeys.subsCheckPending) {
                if (!isProgress()) {
                    showProgress();
                }
                PrefKeys.subsCheckPending = false;
                onDummyChecked();
            } else {
                // overlayHelper is set to null in every branch below, so a later resume without a
                // new flow does nothing here.
                if (overlayHelper != null) {
                    // An overlay error abandons the flow, loads another campaign and starts the
                    // countdown.
                    if (PrefKeys.overlayError) {
                        PrefKeys.overlayError = false;
                        overlayHelper = null;
                        presenter.getCampaign();
                        showTimer();
                        return;
                    }
                    // Overlay time ran out: the campaign id is recorded for the match in
                    // onEndTimeFetched. With auto-play on, or a last action other than subs, it
                    // moves to the next campaign; otherwise it opens the video page in
                    // WebActivity, with progress showing.
                    if (overlayHelper.isTimerFinished()) {
                        overlayHelper = null;
                        PrefKeys.overlayCampaignId = channel.getId();
                        if (!autoPlaySubs.isChecked() && !isProgress()) {
                            showProgress();
                        }
                        if (autoPlaySubs.isChecked() || !PrefKeys.lastActionType.equals("subs")) {
                            presenter.getCampaign();
                            showTimer();
                        } else {
                            if (getActivity() != null)
                                startActivity(WebActivity.newIntent(requireActivity(), "https://www.youtube.com/watch?v=" + channel.getVideoId(), "subs", channel.getVideoId(), true, false));

                        }
                    } else {
                        // Returned before the overlay timer ended; the dialog cannot be dismissed
                        // by back or outside taps, and both buttons load a new campaign, the
                        // positive one after reporting the campaign as not found.
                        overlayHelper = null;
                        new MaterialAlertDialogBuilder(requireActivity(), R.style.MaterialAlertDialogTheme)
                                .setTitle(getString(R.string.didnt_watch_all))
                                .setMessage(getString(R.string.didnt_watch_sub_detail))
                                .setBackground(requireActivity().getDrawable(R.drawable.shape_white_rounded)).setCancelable(false)
                                .setPositiveButton(getString(R.string.vid_not_found), (dialog, which) -> {
                                    presenter.campaignNotFound(channel.getId());
                                    dialog.dismiss();
                                    presenter.getCampaign();
                                })
                                .setNegativeButton(getString(R.string.close), (dialog, which) -> {
                                    dialog.dismiss();
                                    presenter.getCampaign();
                                })
                                .show();

                    }

                }
            }
        }

        @OnClick({R.id.subscribe_btn, R.id.see_another_btn})
        @SuppressLint("NonConstantResourceId")
        public void onButtonsClicked(View view) {
            switch (view.getId()) {
                case R.id.subscribe_btn:
                    startSubscribeFlow();
                    break;
                case R.id.see_another_btn:
                    presenter.getCampaign();
                    break;
            }
        }

        /**
         * Shared by the subscribe button, triggerSubscribe and the countdown's auto-play chain.
         */
        public final void startSubscribeFlow() {
            String message;
            if (channel == null) {
                Toast.makeText(requireContext(), getString(R.string.no_channel_to_subs), Toast.LENGTH_SHORT).show();
                return;
            }

            // Stores the switch state in PrefKeys.subsAutoPlay and picks the overlay message to
            // match it.
            if (autoPlaySubs.isChecked()) {
                PrefKeys.subsAutoPlay = true;
                message = getString(R.string.now_can_view);
            } else {
                PrefKeys.subsAutoPlay = false;
                message = getString(R.string.now_can_sub);

            }
            // lastActionType is read back in onResume to decide between moving on and opening the
            // video page.
            PrefKeys.lastActionType = "subs";
            // Web-view accounts get an overlay timed to the campaign duration plus a start-time
            // request; other accounts are sent to the login page and no overlay is kept, so
            // onResume skips the return handling.
            if (CacheHelper.getInstance(getActivity()).isWebviewAccount()) {
                PrefKeys.overlayCampaignId = channel.getId();
                overlayHelper = new OverlayHelper.OverlayBuilder(getActivity())
                        .setCoinText(channel.getCoin() + "")
                        .setSeconds(channel.getDuration())
                        .setButtonText(getString(R.string.return_the_app))
                        .setDescText(message)
                        .setVideoId(channel.getVideoId())
                        .setWebMode(autoPlaySubs.isChecked())
                        .setActionType("subs")
                        .build();
                presenter.getStartTime();
            } else {
                requireActivity().startActivity(WebActivity.newIntent(getActivity(), WebActivity.LOGIN_URL,
                        "login", channel.getVideoId(), false, false));
            }


        }

        @Override
        public void onEndTimeFetched(long timestamp, boolean subAndLiked) {
            if (getContext() == null) return;
            if (!isAdded()) return;
            // Timestamps arrive in milliseconds and are floored to seconds; the check allows 10
            // seconds of slack, e.g. for a 60 s campaign started at 1,000 s, an end at 1,045 s
            // gives 45 < 50 and just loads a new campaign, while 1,055 s passes on.
            endSeconds = timestamp / 1000;
            // Returned before the required watch time had passed
            if (endSeconds - startSeconds < (channel.getDuration() - 10)) {
                if (isProgress()) {
                    hideProgress();
                }
                presenter.getCampaign();
            } else if (subAndLiked && channel.getId().equals(PrefKeys.overlayCampaignId)) {
                presenter.completeCampaign(channel.getId());
            } else {
                if (isProgress()) {
                    hideProgress();
                }
                // On failure the campaign's status is set to 0 and skipCount alternates the
                // notice: the first failure shows a toast, the next a snackbar whose action goes
                // to HomeActivity.onCampaignErrorConfirmed.
                channel.setStatus(0);
                if (skipCount < 1) {
                    skipCount = skipCount + 1;
                    Toast.makeText(requireContext(), getString(R.string.make_sure_like_and_sub), Toast.LENGTH_SHORT).show();
                } else {
                    skipCount = 0;
                    Snackbar.make(requireView(), getString(R.string.error_campaign_finish), Snackbar.LENGTH_SHORT)
                            .setAction(R.string.yes, view -> onSnackbarAction(view))
                            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                            .show();
                }
            }
        }

        @Override
        public void onStartTimeFetched(long timestamp) {
            // Timer start time in seconds
            startSeconds = timestamp / 1000;
        }

        @Override
        public void invalidVideoSuccessful() {
        }

        @Override
        public void onSubscriptionsFetched(com.google.api.services.youtube.model.SubscriptionListResponse subscriptionListResponse) {
        }


        @OnClick({R.id.holder_vip_btn, R.id.channelReport})
        @SuppressLint("NonConstantResourceId")
        public void onEmptyClicked(View view) {
            // Both actions need the hosting activity, so clicks while detached are ignored.
            if (getActivity() == null) return;
            switch (view.getId()) {
                case R.id.channelReport:
                    // The dialog hands the entered text to sendReport, which reads the campaign
                    // shown at submit time, not when the dialog opened.
                    ReportDialogFragment reportDialogFragment = new ReportDialogFragment(this::sendReport);
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", getString(R.string.report_campaign_title));
                    bundle.putString("DESC", getString(R.string.report_campaign_desc));
                    reportDialogFragment.setArguments(bundle);
                    reportDialogFragment.show(requireActivity().getSupportFragmentManager(), "ReportCampaignFragment");
                    break;
                case R.id.holder_vip_btn:
                    startActivity(BeVipActivity.newIntent(getActivity()));
                    break;
            }
        }

        private void sendReport(String description) {
            presenter.submitReport(channel.getOwner().getId(), description, channel.getId(), channel.getChannelName(), channel.getVideoId());
        }

        /**
         * Static wrapper that starts the flow on the given instance.
         */
        public static void triggerSubscribe(SubscribeFragment fragment) {
            fragment.startSubscribeFlow();
        }

        /**
         * Turning the switch on checks the campaign's auto-play permission, then the daily quota,
         * then that like and view auto-play are both off; each refusal calls setChecked(false),
         * which re-enters here with false and clears subsAutoPlay.
         */
        private void onAutoPlayChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {

                PrefKeys.subsAutoPlay = false;
                if (!canAutoPlay) {
                    autoPlaySubs.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.autoplay_vip), Toast.LENGTH_SHORT).show();
                }
                if (dailyQuotaLeft) {
                    if (!PrefKeys.likeAutoPlay && !PrefKeys.viewAutoPlay) {
                        PrefKeys.subsAutoPlay = true;

                    } else {
                        autoPlaySubs.setChecked(false);
                        Toast.makeText(getActivity(), getString(R.string.close_other_autoplay), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    autoPlaySubs.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.daily_autoplay_quota_over), Toast.LENGTH_SHORT).show();
                }

                // buttonView is read again because the checks above may have unchecked it; the
                // dialog appears only for non-VIP users on the first enable that sticks.
                if (buttonView.isChecked() && firstAutoPlayPrompt) {
                    firstAutoPlayPrompt = false;
                    if (!CacheHelper.getInstance(getActivity()).getUser().isVip()) {
                        if (getActivity() != null) {
                            ((HomeActivity) getActivity()).showAutoPlayDialog();
                        }


                    }
                }
            } else {
                PrefKeys.subsAutoPlay = false;

            }
        }

        /**
         * Assumes the fragment is hosted by HomeActivity, as the cast requires.
         */
        private void onSnackbarAction(View view) {
            ((HomeActivity) getActivity()).onCampaignErrorConfirmed();

        }

        /**
         * Only a successful load has an effect, making adView visible; the other banner callbacks
         * do nothing.
         */
        public final BannerView.IListener bannerListener = new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }

            @Override
            public void onBannerShown(BannerView bannerView) {

            }

        };

    }

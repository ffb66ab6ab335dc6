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
import com.garbetro.ytsocial.utils.CipherUtils;
import com.garbetro.ytsocial.utils.OverlayHelper;
import com.garbetro.ytsocial.views.ReportDialogFragment;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.core.BaseFragment;
import app.core.CacheHelper;
import app.core.PrefKeys;

import events.CoinEvent;

import ib.b_2;

import model.Channel;
import model.UserAccount;

import java.util.Random;

import op.c_2;

public class SubscribeFragment extends BaseFragment implements SubscribeContract.View2 {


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
        TextView timerTv2;

        @BindView(R.id.cardViewSub)
        @SuppressLint("NonConstantResourceId")
        MaterialCardView cardSub;

        @BindView(R.id.vip_iv)
        @SuppressLint("NonConstantResourceId")
        ImageView vipIv;

        public SubscribePresenter presenter;
        public long startSeconds;
        public long elapsedSeconds;
        public boolean firstAutoPlayPrompt = true;
        public Channel channel;
        public OverlayHelper overlayHelper;
        public boolean vipOnly;
        public boolean dailyQuotaLeft;
        public BannerView bannerView;
        public int skipCount = 0;

        @Override
        @Nullable
        public View W1(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view;
            view = inflater.inflate(com.garbetro.ytsocial.R.layout.fragment_subscribe, container, false);
            ButterKnife.bind(this, view);

            presenter = new SubscribePresenter(G0());
            presenter.attachView(this);

            if (!CacheHelper.getInstance(A0()).isAdFree()) {
                bannerView = new BannerView(A0(), "Android_Banner", new UnityBannerSize(320, 50));
                bannerView.setListener(bannerListener);
                bannerView.load();
                adView.addView(bannerView);
            }
            presenter.loadCampaign();
            if (CacheHelper.getInstance(A0()).getUser().isVip()) {
                holderVipBtn.setVisibility(View.GONE);
                emptyDescTv.setText(R.string.empty_sub_desc_vip);
            }
            autoPlaySubs.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoPlayChanged(buttonView, isChecked));
            return view;
        }

        @Override
        public void X1() {
            super.X1();
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void showChannel(Channel channel) {
            if (G0() == null) return;
            if (!A1()) return;
            if (channel == null) {
                Toast.makeText(Z2(), k1(R.string.no_channel_to_subs), Toast.LENGTH_SHORT).show();
                this.channel = channel;
                titleTv.setText("");
                if (G0() != null) {
                    Glide.with(G0())
                            .load("")
                            .placeholder(R.drawable.placeholder_video)
                            .into(imageIv);

                }
                return;
            }
            this.channel = channel;

            titleTv.setText(channel.getTitle());
            coinTv.setText(channel.getCoin() + "");
            timerTv2.setText(channel.getDuration() + "");
            vipOnly = channel.canAutoPlay();
            dailyQuotaLeft = channel.hasAutoPlayQuota();
            if (channel.getOwner().isVip()) {
                vipIv.setVisibility(View.VISIBLE);
                if (G0() != null)
                    cardSub.setStrokeColor(ContextCompat.getColor(Z2(), R.color.golden));
            } else {
                vipIv.setVisibility(View.INVISIBLE);
                if (G0() != null) {
                    if (CacheHelper.getInstance(Z2()).isDarkMode()) {
                        cardSub.setStrokeColor(ContextCompat.getColor(Z2(), R.color.dark_border_color));
                    } else {
                        cardSub.setStrokeColor(ContextCompat.getColor(Z2(), R.color.border));
                    }
                }
            }
            Random random = new Random();
            int num2 = random.nextInt(2) + 1;
            if (num2 == 1) {
                descTv.setText(k1(R.string.must_be_same_account_sub));
            } else {
                descTv.setText(k1(R.string.must_be_same_account_sub_2));
            }
            if (G0() != null) {
                Glide.with(G0())
                        .load(channel.getImageUrl())
                        .placeholder(R.drawable.placeholder_video)
                        .into(imageIv);
            }

        }

        @Override
        public void onCoinsEarned() {    try {

            UserAccount user = CacheHelper.getInstance(G0()).getUser();
            user.setCoins(user.getCoins() + channel.getCoin());
            CacheHelper.getInstance(G0()).setUser(user);
            c_2.f().q(new CoinEvent());
            if (s1() != null) {
                if (A1())
                    Toast.makeText(Z2(), l1(R.string.received_coin, channel.getCoin()), Toast.LENGTH_SHORT).show();
            }
            if (isProgressShowing()) {
                hideProgress();
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", channel.getType());
            bundle.putInt("prize", channel.getCoin());
            FirebaseAnalytics.getInstance(Z2()).logEvent("earn_coin", bundle);
            presenter.loadCampaign();
            if (!CacheHelper.getInstance(G0()).isAdFree()) {
                if (autoPlaySubs.isChecked()) {
                    startCountdown();
                } else {
                    // Every fifth reward resets the counter and hands over to the activity
                    int adCount = CacheHelper.getInstance(A0()).getAdCounter();
                    if (adCount == 5) {
                        CacheHelper.getInstance(A0()).setAdCounter(0);
                        if (A0() != null) {
                            ((HomeActivity) A0()).showInterstitial();
                        }
                    } else {
                        if (G0() != null)
                            startCountdown();
                        CacheHelper.getInstance(A0()).setAdCounter(adCount + 1);
                    }
                }
            } else {
                if (autoPlaySubs.isChecked()) {
                    startCountdown();
                }
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        }

        @Override
        public void showNoCampaign() {
            root.setVisibility(View.GONE);
            noCampaignContainer.setVisibility(View.VISIBLE);
        }

        public CountDownTimer countdownTimer;

        @SuppressLint("SetTextI18n")
        @Override
        public void startCountdown() {
            buttonsContainer.setVisibility(View.GONE);
            timerContainer.setVisibility(View.VISIBLE);
            descTv.setText(k1(R.string.yt_doesnt_allow));
            timerTv.setText("10");
            int timeToStart = Integer.parseInt(timerTv.getText().toString());
            countdownTimer = new CountDownTimer(timeToStart * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long secondsRemaining = millisUntilFinished / 1000;
                    timerTv.setText("" + secondsRemaining);
                }

                @Override
                public void onFinish() {
                    buttonsContainer.setVisibility(View.VISIBLE);
                    timerContainer.setVisibility(View.GONE);
                    descTv.setText(k1(R.string.must_be_same_account_sub));
                    if (autoPlaySubs.isChecked()) {
                        startSubscribeFlow();
                    }

                }
            }.start();
        }

        @Override
        public void i2() {
            super.i2();
            PrefKeys.isAppForeground = false;
        }

        @Override
        public void syncAutoPlay() {
            if (PrefKeys.isAdLoaded) {
                PrefKeys.isAdLoaded = false;
                presenter.setAutoPlay(true);

            } else {
                presenter.setAutoPlay(false);
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void n2() {
            super.n2();
            if (PrefKeys.isBillingReady) {
                PrefKeys.isBillingReady = false;
            }
            if (PrefKeys.isAppForeground) {
                if (!isProgressShowing()) {
                    showProgress();
                }
                PrefKeys.isAppForeground = false;
                syncAutoPlay();
            } else {
                if (overlayHelper != null) {
                    if (PrefKeys.isTokenRefreshing) {
                        PrefKeys.isTokenRefreshing = false;
                        overlayHelper = null;
                        presenter.loadCampaign();
                        startCountdown();
                        return;
                    }
                    if (overlayHelper.isCompleted()) {
                        overlayHelper = null;
                        PrefKeys.lastMessage = channel.getId();
                        if (!autoPlaySubs.isChecked() && !isProgressShowing()) {
                            showProgress();
                        }
                        if (autoPlaySubs.isChecked() || !PrefKeys.lastResult.equals("subs")) {
                            presenter.loadCampaign();
                            startCountdown();
                        } else {
                            if (A0() != null)
                                F3(WebActivity.newIntent(X2(), "https://www.youtube.com/watch?v=" + channel.getVideoId(), "subs", channel.getVideoId(), true, false));

                        }
                    } else {
                        overlayHelper = null;
                        new b_2(X2(), R.style.MaterialAlertDialogTheme)
                                .K(k1(R.string.didnt_watch_all))
                                .n(k1(R.string.didnt_watch_sub_detail))
                                .U(X2().getDrawable(R.drawable.shape_white_rounded)).d(false)
                                .C(k1(R.string.vid_not_found), (dialog, which) -> {
                                    presenter.skipChannel(channel.getId());
                                    dialog.dismiss();
                                    presenter.loadCampaign();
                                })
                                .s(k1(R.string.close), (dialog, which) -> {
                                    dialog.dismiss();
                                    presenter.loadCampaign();
                                })
                                .O();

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
                    presenter.loadCampaign();
                    break;
            }
        }

        public final void startSubscribeFlow() {
            String message;
            if (channel == null) {
                Toast.makeText(Z2(), k1(R.string.no_channel_to_subs), Toast.LENGTH_SHORT).show();
                return;
            }

            if (autoPlaySubs.isChecked()) {
                PrefKeys.isFirstRun = true;
                message = k1(R.string.now_can_view);
            } else {
                PrefKeys.isFirstRun = false;
                message = k1(R.string.now_can_sub);

            }
            PrefKeys.lastResult = "subs";
            if (CacheHelper.getInstance(A0()).isWebViewAccount()) {
                PrefKeys.lastMessage = channel.getId();
                overlayHelper = new OverlayHelper.OverlayBuilder(A0())
                        .setCoins(channel.getCoin() + "")
                        .setDuration(channel.getDuration())
                        .setReturnText(k1(R.string.return_the_app))
                        .setMessage(message)
                        .setVideoId(channel.getVideoId())
                        .setAutoPlay(autoPlaySubs.isChecked())
                        .setType("subs")
                        .build();
                presenter.openOverlay();
            } else {
                X2().startActivity(WebActivity.newIntent(A0(), "https://accounts.google.com/v3/signin/identifier?&continue=https%3A%2F%2Fwww.youtube.com%2Fsignin%3Faction_handle_signin%3Dtrue%26app%3Dm%26%26next%3Dhttps%253A%252F%252Fm.youtube.com%252F&passive=true&service=youtube&uilel=3&flowName=GlifWebSignIn&flowEntry=ServiceLogin",
                        "login", channel.getVideoId(), false, false));
            }


        }

        @Override
        public void onTimerTick(long countdownRemaining, boolean serviceRunning) {
            if (G0() == null) return;
            if (!A1()) return;
            elapsedSeconds = countdownRemaining / 1000;
            // Returned before the required watch time had passed
            if (elapsedSeconds - startSeconds < (channel.getDuration() - 10)) {
                if (isProgressShowing()) {
                    hideProgress();
                }
                presenter.loadCampaign();
            } else if (serviceRunning && channel.getId().equals(PrefKeys.lastMessage)) {
                presenter.claimReward(channel.getId(), autoPlaySubs.isChecked(), CipherUtils.hash(channel.getId() + CacheHelper.getInstance(Z2()).getUser().getId() + "REPLACE_WITH_SALT"));
            } else {
                if (isProgressShowing()) {
                    hideProgress();
                }
                channel.setStatus(0);
                if (skipCount < 1) {
                    skipCount = skipCount + 1;
                    Toast.makeText(Z2(), k1(R.string.make_sure_like_and_sub), Toast.LENGTH_SHORT).show();
                } else {
                    skipCount = 0;
                    Snackbar.make(d3(), k1(R.string.error_campaign_finish), Snackbar.LENGTH_SHORT)
                            .setAction(R.string.yes, view -> onSnackbarAction(view))
                            .I0(ContextCompat.getColor(Z2(), R.color.red))
                            .show();
                }
            }
        }

        @Override
        public void setStartSeconds(long startSeconds) {
            // Timer start time in seconds
            this.startSeconds = startSeconds / 1000;
        }


        @OnClick({R.id.holder_vip_btn, R.id.channelReport})
        @SuppressLint("NonConstantResourceId")
        public void onEmptyClicked(View view) {
            if (A0() == null) return;
            switch (view.getId()) {
                case R.id.channelReport:
                    ReportDialogFragment reportDialogFragment = new ReportDialogFragment(this::sendReport);
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE", k1(R.string.report_campaign_title));
                    bundle.putString("DESC", k1(R.string.report_campaign_desc));
                    reportDialogFragment.k3(bundle);
                    reportDialogFragment.g4(X2().H0(), "ReportCampaignFragment");
                    break;
                case R.id.holder_vip_btn:
                    F3(BeVipActivity.newIntent(A0()));
                    break;
            }
        }

        private void sendReport(String description) {
            presenter.submitReport(channel.getOwner().getId(), description, channel.getId(), channel.getChannelName(), channel.getVideoId());
        }

        public static void triggerSubscribe(SubscribeFragment fragment) {
            fragment.startSubscribeFlow();
        }

        private void onAutoPlayChanged(CompoundButton instance, boolean isChecked) {
            if (isChecked) {

                PrefKeys.isFirstRun = false;
                if (!vipOnly) {
                    autoPlaySubs.setChecked(false);
                    Toast.makeText(A0(), k1(R.string.autoplay_vip), Toast.LENGTH_SHORT).show();
                }
                if (dailyQuotaLeft) {
                    if (!PrefKeys.isUpdateAvailable && !PrefKeys.isNetworkBusy) {
                        PrefKeys.isFirstRun = true;

                    } else {
                        autoPlaySubs.setChecked(false);
                        Toast.makeText(A0(), k1(R.string.close_other_autoplay), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    autoPlaySubs.setChecked(false);
                    Toast.makeText(A0(), k1(R.string.daily_autoplay_quota_over), Toast.LENGTH_SHORT).show();
                }

                if (instance.isChecked() && firstAutoPlayPrompt) {
                    firstAutoPlayPrompt = false;
                    if (!CacheHelper.getInstance(A0()).getUser().isVip()) {
                        if (A0() != null) {
                            ((HomeActivity) A0()).showAutoPlayDialog();
                        }


                    }
                }
            } else {
                PrefKeys.isFirstRun = false;

            }
        }

        private void onSnackbarAction(View view) {
            ((HomeActivity) A0()).onCampaignErrorConfirmed();

        }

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

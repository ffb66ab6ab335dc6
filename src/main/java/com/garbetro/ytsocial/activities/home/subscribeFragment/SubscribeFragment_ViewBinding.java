/*
 * Binds the subscribe fragment's views and click handlers by resource id and clears them again on
 * unbind. The constructor looks up each required view and stores it on the fragment. For the four
 * clickable ids it also keeps the view and attaches a debouncing listener that forwards to
 * onEmptyClicked or onButtonsClicked, while channelReport is bound for clicks only and gets no
 * field. unbind nulls the fragment's fields, detaches those listeners and may run only once.
 */
package com.garbetro.ytsocial.activities.home.subscribeFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.garbetro.ytsocial.R;

public class SubscribeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the already-unbound marker.
   */
  public SubscribeFragment target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set on them.
   */
  public View subscribeBtnView;

  public View holderVipBtnView;

  public View seeAnotherBtnView;

  public View channelReportView;

  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail with the quoted field or method name in the message
    // when the id is missing or of another type.
    target.autoPlaySubs = Utils.findRequiredViewAsType(source, R.id.continue_switch, "field 'autoPlaySubs'", Switch.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", TextView.class);
    target.timerContainer = Utils.findRequiredViewAsType(source, R.id.timer_container, "field 'timerContainer'", RelativeLayout.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", LinearLayout.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.emptyDescTv = Utils.findRequiredViewAsType(source, R.id.empty_desc_tv, "field 'emptyDescTv'", TextView.class);
    // Clickable views are found untyped, cast for the fragment field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.holder_vip_btn, "field 'holderVipBtn' and method 'onEmptyClicked'");
    target.holderVipBtn = Utils.castView(view, R.id.holder_vip_btn, "field 'holderVipBtn'", Button.class);
    holderVipBtnView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so one tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyClicked(v);
      }
    });
    target.noCampaignContainer = Utils.findRequiredViewAsType(source, R.id.no_campaign_container, "field 'noCampaignContainer'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_btn, "field 'subscribeBtn' and method 'onButtonsClicked'");
    target.subscribeBtn = Utils.castView(view, R.id.subscribe_btn, "field 'subscribeBtn'", Button.class);
    subscribeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_another_btn, "field 'seeAnotherBtn' and method 'onButtonsClicked'");
    target.seeAnotherBtn = Utils.castView(view, R.id.see_another_btn, "field 'seeAnotherBtn'", Button.class);
    seeAnotherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonsClicked(v);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    target.coinTv = Utils.findRequiredViewAsType(source, R.id.coin_tv, "field 'coinTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.timer_tv_2, "field 'durationTv'", TextView.class);
    target.cardSub = Utils.findRequiredViewAsType(source, R.id.cardViewSub, "field 'cardSub'", MaterialCardView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    // channelReport has no fragment field; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.channelReport, "method 'onEmptyClicked'");
    channelReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views of the old layout.
    target.autoPlaySubs = null;
    target.descTv = null;
    target.timerTv = null;
    target.timerContainer = null;
    target.buttonsContainer = null;
    target.imageIv = null;
    target.titleTv = null;
    target.emptyDescTv = null;
    target.holderVipBtn = null;
    target.noCampaignContainer = null;
    target.root = null;
    target.subscribeBtn = null;
    target.seeAnotherBtn = null;
    target.adView = null;
    target.coinTv = null;
    target.durationTv = null;
    target.cardSub = null;
    target.vipIv = null;

    // Removing the listeners stops the kept views from calling back into the fragment after
    // unbinding.
    holderVipBtnView.setOnClickListener(null);
    holderVipBtnView = null;
    subscribeBtnView.setOnClickListener(null);
    subscribeBtnView = null;
    seeAnotherBtnView.setOnClickListener(null);
    seeAnotherBtnView = null;
    channelReportView.setOnClickListener(null);
    channelReportView = null;
  }
}

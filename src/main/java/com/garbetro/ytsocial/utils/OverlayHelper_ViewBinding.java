package com.garbetro.ytsocial.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbetro.ytsocial.R;

public class OverlayHelper_ViewBinding implements Unbinder {
  private OverlayHelper target;

  private View overlayTryBtnView;

  private View overlayBtnView;

  @UiThread
  public OverlayHelper_ViewBinding(final OverlayHelper target, View source) {
    this.target = target;

    View view;
    target.overlayView = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView'");
    target.overlayCoinIv = Utils.findRequiredViewAsType(source, R.id.overlay_coin_iv, "field 'overlayCoinIv'", ImageView.class);
    target.overlayCoinTv = Utils.findRequiredViewAsType(source, R.id.overlay_coin_tv, "field 'overlayCoinTv'", TextView.class);
    target.coinContainer = Utils.findRequiredViewAsType(source, R.id.coin_container, "field 'coinContainer'", RelativeLayout.class);
    target.overlayTimerIv = Utils.findRequiredViewAsType(source, R.id.overlay_timer_iv, "field 'overlayTimerIv'", ImageView.class);
    target.overlayTimerTv = Utils.findRequiredViewAsType(source, R.id.overlay_timer_tv, "field 'overlayTimerTv'", TextView.class);
    target.overlayWarningTv = Utils.findRequiredViewAsType(source, R.id.overlay_warning, "field 'overlayWarningTv'", TextView.class);
    target.timerContainer = Utils.findRequiredViewAsType(source, R.id.timer_container, "field 'timerContainer'", RelativeLayout.class);
    target.overlayStartContainer = Utils.findRequiredViewAsType(source, R.id.overlay_start_container, "field 'overlayStartContainer'", LinearLayout.class);
    target.overlayDescTv = Utils.findRequiredViewAsType(source, R.id.overlay_desc_tv, "field 'overlayDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.overlay_btn, "field 'overlayBtn' and method 'onOverlayBtnClicked'");
    target.overlayBtn = Utils.castView(view, R.id.overlay_btn, "field 'overlayBtn'", Button.class);
    overlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayBtnClicked();
      }
    });
    target.overlayFinishContainer = Utils.findRequiredViewAsType(source, R.id.overlay_finish_container, "field 'overlayFinishContainer'", LinearLayout.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", LinearLayout.class);
    target.overlayTryContainer = Utils.findRequiredViewAsType(source, R.id.overlay_tryconnect_container, "field 'overlayTryContainer'", LinearLayout.class);
    target.overlaytryDescTv = Utils.findRequiredViewAsType(source, R.id.overlay_try_desc_tv, "field 'overlaytryDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.overlay_try_btn, "field 'overlaytryBtn' and method 'onOverlaytryBtnClicked'");
    target.overlaytryBtn = Utils.castView(view, R.id.overlay_try_btn, "field 'overlaytryBtn'", Button.class);
    overlayTryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlaytryBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlayHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overlayView = null;
    target.overlayCoinIv = null;
    target.overlayCoinTv = null;
    target.coinContainer = null;
    target.overlayTimerIv = null;
    target.overlayTimerTv = null;
    target.overlayWarningTv = null;
    target.timerContainer = null;
    target.overlayStartContainer = null;
    target.overlayDescTv = null;
    target.overlayBtn = null;
    target.overlayFinishContainer = null;
    target.bottomContainer = null;
    target.overlayTryContainer = null;
    target.overlaytryDescTv = null;
    target.overlaytryBtn = null;

    overlayBtnView.setOnClickListener(null);
    overlayBtnView = null;
    overlayTryBtnView.setOnClickListener(null);
    overlayTryBtnView = null;
  }
}

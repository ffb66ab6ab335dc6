/*
 * Builds a campaign order for one video and sends it through the presenter. The video's id, title,
 * image and channel arrive as intent extras, and the activity reads them back from the intent
 * whenever it needs them. Choosing an option sets the campaign type, loads that type's list of
 * times and resets time and target to their first entries. A text watcher on both fields then
 * recomputes prize and cost, so the two fields always drive the numbers. The add button sends the
 * values on screen; once the presenter reports success, the cost comes off the cached coins and
 * the screen closes.
 */
package com.garbetro.ytsocial.activities.addCampaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.RecentVideo;
import com.garbetro.ytsocial.utils.GeneralUtils;
import com.garbetro.ytsocial.utils.RemoteConfigHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * New campaign for a picked video: type, time and target chosen, prize and cost shown. The prize
 * an action pays is one coin per 10 seconds of time for a view, two for a like, three for a
 * subscription; the cost is prize times target.
 */
public class AddCampaignActivity extends BaseActivity implements AddCampaignActivityContract.View {
    /**
     * Extra keys: newIntent writes the video's fields under these names, and the rest of the
     * activity reads them back by the same names.
     */
    private static final String VIDEO_ID = "videoId", TITLE = "title", IMAGE = "image", CHANNEL_ID = "channelId";
    /**
     * The three type options; selecting one first clears the selected state of all three.
     */
    private static final int[] OPTIONS = {R.id.view_option, R.id.like_option, R.id.sub_option};
    @Inject
    GeneralUtils utils;
    private AddCampaignActivityPresenter presenter;
    private TextView timeTv, targetTv, prizeTv, costTv;
    /**
     * Campaign type sent to the server, "view", "like" or "sub"; selectOption sets it before
     * getPrize reads it.
     */
    private String type;
    /**
     * Time choices for the current type, replaced on every type switch.
     */
    private String[] times;

    public static Intent newIntent(Context context, RecentVideo video) {
        return new Intent(context, AddCampaignActivity.class).putExtra(VIDEO_ID, video.getId()).putExtra(TITLE, video.getTitle())
                .putExtra(IMAGE, video.getImage()).putExtra(CHANNEL_ID, video.getChannelId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_campaign);
        MyApplication.getApp().getNetComponent().inject(this);
        presenter = new AddCampaignActivityPresenter(this);
        presenter.attachView(this);
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra(TITLE));
        ImageView imageIv = findViewById(R.id.image_iv);
        Glide.with(this).load(getIntent().getStringExtra(IMAGE)).placeholder(R.drawable.placeholder_video).into(imageIv);
        timeTv = findViewById(R.id.time_tv);
        targetTv = findViewById(R.id.target_tv);
        prizeTv = findViewById(R.id.prize_tv);
        costTv = findViewById(R.id.cost_tv);
        // All options share one handler, keyed by the clicked view's id.
        for (int id : OPTIONS) findViewById(id).setOnClickListener(v -> selectOption(v.getId()));
        timeTv.setOnClickListener(v -> showNumbersDialog(getString(R.string.campaign_time), getString(R.string.campaign_time_desc),
                new ArrayList<>(Arrays.asList(times)), timeTv));
        targetTv.setOnClickListener(v -> showNumbersDialog(getString(R.string.campaign_target), getString(R.string.campaign_target_desc),
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.campaign_targets))), targetTv));
        findViewById(R.id.add_btn).setOnClickListener(v -> presenter.addCampaign(getIntent().getStringExtra(VIDEO_ID),
                getIntent().getStringExtra(TITLE), getIntent().getStringExtra(IMAGE), type, timeTv.getText().toString(), getTarget(),
                getPrize(), getIntent().getStringExtra(CHANNEL_ID), costTv.getText().toString()));
        // The watcher must be in place before the first selectOption, or the default time and
        // target would be set without prize and cost being filled in.
        totalCostWatcher();
        // Starts on the view option, which also sets the type and the default values.
        selectOption(R.id.view_option);
        if (RemoteConfigHelper.getInstance().stopCampaign())
            openInfoDialog(getString(R.string.campaigns_stopped), getString(R.string.campaign_warning), this);
    }

    @Override
    public void arrangePrefs(int id) {
        // Views have their own time list; like and subscription share one.
        times = getResources().getStringArray(id == R.id.view_option ? R.array.view_times : R.array.action_times);
        makeValuesDef();
    }

    @Override
    public void makeValuesDef() {
        // Each setText fires the cost watcher, so after these two calls prize and cost match the
        // defaults.
        timeTv.setText(times[0]);
        targetTv.setText(getResources().getStringArray(R.array.campaign_targets)[0]);
    }

    @Override
    public void makeOptionsUnselected() {
        for (int id : OPTIONS) findViewById(id).setSelected(false);
    }

    @Override
    public void selectOption(int id) {
        // With subscription campaigns stopped, the tap is refused and the previous option stays
        // selected, with type and values unchanged.
        if (id == R.id.sub_option && RemoteConfigHelper.getInstance().stopSubCampaigns()) {
            Toast.makeText(this, R.string.sub_campaigns_stopped, Toast.LENGTH_SHORT).show();
            return;
        }
        // The warning is shown but does not stop the switch.
        if (id == R.id.sub_option && RemoteConfigHelper.getInstance().addSubWar())
            openInfoDialog(getString(R.string.sub_campaign_warning), getString(R.string.campaign_warning));
        makeOptionsUnselected();
        findViewById(id).setSelected(true);
        // Any id that is neither view nor like counts as a subscription.
        type = id == R.id.view_option ? "view" : id == R.id.like_option ? "like" : "sub";
        arrangePrefs(id);
    }

    @Override
    public void totalCostWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field has no number to parse, so prize and cost keep their last values.
                if (timeTv.length() == 0 || targetTv.length() == 0) return;
                prizeTv.setText(getPrize());
                // Example: 30 seconds of a like gives a prize of 6; with a target of 50 the cost
                // is 300.
                costTv.setText(String.valueOf(Integer.parseInt(getPrize()) * Integer.parseInt(getTarget())));
            }
        };
        timeTv.addTextChangedListener(watcher);
        targetTv.addTextChangedListener(watcher);
    }

    @Override
    public String getTarget() {
        return targetTv.getText().toString();
    }

    @Override
    public String getPrize() {
        int perTenSeconds = type.equals("view") ? 1 : type.equals("like") ? 2 : 3;
        // Integer division drops partial ten-second blocks: 45 seconds for a view pays 4 coins,
        // and anything under 10 seconds pays 0.
        return String.valueOf(Integer.parseInt(timeTv.getText().toString()) / 10 * perTenSeconds);
    }

    @Override
    public void showNumbersDialog(String title, String msg, ArrayList<String> target, TextView... textViews) {
        new MaterialDialog.Builder(this).title(title).content(msg).items(target)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // The picked text goes into each given field, which fires the watcher and
                    // refreshes prize and cost.
                    for (TextView textView : textViews) textView.setText(text);
                }).show();
    }

    @Override
    public void onCampaignAdded() {
        CacheHelper.getInstance(this).saveCampaignedVideos(new RecentVideo(getIntent().getStringExtra(VIDEO_ID),
                getIntent().getStringExtra(TITLE), getIntent().getStringExtra(IMAGE), getIntent().getStringExtra(CHANNEL_ID)));
        // The amount deducted is the cost shown on screen, the same text that was sent with the
        // order.
        CacheHelper.getInstance(this).addCoins(-Integer.parseInt(costTv.getText().toString()));
        // Lets listeners such as the home screen redraw the balance from the cache.
        EventBus.getDefault().post(new CoinEvent());
        Toast.makeText(this, R.string.campaign_added, Toast.LENGTH_SHORT).show();
        finish();
    }
}

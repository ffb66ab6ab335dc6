package com.garbetro.ytsocial.activities.home.campaignFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.activities.campaignDetail.CampaignDetailActivity;
import com.garbetro.ytsocial.activities.recentVideos.RecentVideosActivity;
import com.garbetro.ytsocial.base.BaseFragment;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.models.general.Campaign;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The "My campaigns" tab: the user's campaigns with their progress; a tap opens the detail, delete
 * asks first, and the add button leads through the recent videos to a new campaign.
 */
public class CampaignFragment extends BaseFragment implements CampaignFragmentContract.View {
    private final ArrayList<Campaign> campaigns = new ArrayList<>();
    private final CampaignsAdapter adapter = new CampaignsAdapter();
    private CampaignFragmentPresenter presenter;
    private TextView emptyTv;
    private long serverTime = System.currentTimeMillis();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign, container, false);
        presenter = new CampaignFragmentPresenter(getContext());
        presenter.attachView(this);
        RecyclerView campaignsRv = view.findViewById(R.id.campaigns_rv);
        campaignsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        campaignsRv.setAdapter(adapter);
        emptyTv = view.findViewById(R.id.empty_tv);
        view.findViewById(R.id.add_campaign_btn).setOnClickListener(v -> startActivity(new Intent(getContext(), RecentVideosActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getServerTime();
        presenter.getCampaigns();
    }

    @Override
    public void onCampaignsFetched(ArrayList<Campaign> result) {
        campaigns.clear();
        campaigns.addAll(result);
        adapter.notifyDataSetChanged();
        emptyTv.setVisibility(campaigns.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * data is the refund of the deleted campaign's unspent coins.
     */
    @Override
    public void onCampaignDeleted(int position, Integer data) {
        campaigns.remove(position);
        adapter.notifyItemRemoved(position);
        emptyTv.setVisibility(campaigns.isEmpty() ? View.VISIBLE : View.GONE);
        CacheHelper.getInstance(getContext()).addCoins(data);
        EventBus.getDefault().post(new CoinEvent());
        Toast.makeText(getContext(), getString(R.string.campaign_deleted, data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerTimeFetched(long timestamp) {
        serverTime = timestamp;
        adapter.notifyDataSetChanged();
    }

    private void confirmDelete(int position) {
        twoOptionDialog(getString(R.string.delete_campaign_title), getString(R.string.delete_campaign_desc),
                getString(R.string.delete), getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    presenter.deleteCampaign(campaigns.get(position).getId(), position);
                }, (dialog, which) -> dialog.dismiss());
    }

    class CampaignsAdapter extends RecyclerView.Adapter<CampaignsAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Campaign campaign = campaigns.get(position);
            holder.titleTv.setText(campaign.getTitle());
            holder.infoTv.setText(getString(R.string.campaign_info, campaign.getType(), campaign.getCoin(), campaign.getDuration(),
                    DateUtils.getRelativeTimeSpanString(campaign.getCreatedAt(), serverTime, DateUtils.MINUTE_IN_MILLIS)));
            holder.progressPb.setMax(campaign.getTarget());
            holder.progressPb.setProgress(campaign.getCompleted());
            holder.progressTv.setText(getString(R.string.campaign_progress, campaign.getCompleted(), campaign.getTarget()));
            Glide.with(holder.imageIv).load(campaign.getImageUrl()).placeholder(R.drawable.placeholder_video).into(holder.imageIv);
            holder.itemView.setOnClickListener(v -> startActivity(CampaignDetailActivity.newIntent(getContext(), campaign.getId())));
            holder.deleteBtn.setOnClickListener(v -> confirmDelete(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return campaigns.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView imageIv;
            final TextView titleTv, infoTv, progressTv;
            final ProgressBar progressPb;
            final View deleteBtn;

            Holder(View itemView) {
                super(itemView);
                imageIv = itemView.findViewById(R.id.image_iv);
                titleTv = itemView.findViewById(R.id.title_tv);
                infoTv = itemView.findViewById(R.id.info_tv);
                progressTv = itemView.findViewById(R.id.progress_tv);
                progressPb = itemView.findViewById(R.id.progress_pb);
                deleteBtn = itemView.findViewById(R.id.delete_btn);
            }
        }
    }
}

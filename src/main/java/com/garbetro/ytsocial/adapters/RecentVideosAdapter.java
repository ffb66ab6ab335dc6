package com.garbetro.ytsocial.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.models.general.RecentVideo;
import com.garbetro.ytsocial.utils.GeneralUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The campaigned videos of RecentVideosActivity; a tap picks the video for a new campaign.
 */
public class RecentVideosAdapter extends RecyclerView.Adapter<RecentVideosAdapter.Holder> {
    public interface OnVideoClickListener {
        void onVideoClicked(RecentVideo video);
    }

    @Inject
    GeneralUtils utils;
    private final ArrayList<RecentVideo> videos;
    private final OnVideoClickListener listener;

    public RecentVideosAdapter(ArrayList<RecentVideo> videos, OnVideoClickListener listener) {
        this.videos = videos;
        this.listener = listener;
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecentVideo video = videos.get(position);
        holder.titleTv.setText(video.getTitle());
        Glide.with(holder.imageIv).load(video.getImage()).placeholder(R.drawable.placeholder_video).into(holder.imageIv);
        holder.itemView.setOnClickListener(v -> listener.onVideoClicked(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imageIv;
        final TextView titleTv;

        Holder(View itemView) {
            super(itemView);
            imageIv = itemView.findViewById(R.id.image_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }
}

/*
 * Lists campaign participants in a RecyclerView, one row per Participant showing its name and a
 * report button. The adapter keeps the caller's list by reference, so the row count and contents
 * follow that list, and the caller must notify the adapter after changing it. A tap on a row's
 * button hands that row's participant to the OnReportClickListener given at construction.
 */
package com.garbetro.ytsocial.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.models.general.Participant;
import com.garbetro.ytsocial.utils.GeneralUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The participants of a campaign (CampaignDetailActivity), each with a report button.
 */
public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.Holder> {
    public interface OnReportClickListener {
        void onReportClicked(Participant participant);
    }

    @Inject
    GeneralUtils utils;
    private final ArrayList<Participant> users;
    private final OnReportClickListener listener;

    public UsersAdapter(ArrayList<Participant> users, OnReportClickListener listener) {
        this.users = users;
        this.listener = listener;
        // Fills the injected fields from the application's component, so MyApplication.onCreate
        // must have run before any adapter is built, or getApp returns null.
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself later.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Participant user = users.get(position);
        holder.nameTv.setText(user.getName());
        // The lambda captures the participant bound now, and a recycled holder gets a new listener
        // on its next bind, so a tap reports the participant that row currently shows.
        holder.reportBtn.setOnClickListener(v -> listener.onReportClicked(user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final View reportBtn;

        Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            reportBtn = itemView.findViewById(R.id.report_btn);
        }
    }
}

package com.garbetro.ytsocial.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.models.general.Fqa;
import com.garbetro.ytsocial.utils.GeneralUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * FAQ list: each row shows its question; a tap opens its answer and closes the one open before.
 */
public class FqaAdapter extends RecyclerView.Adapter<FqaAdapter.ViewHolder> {

    @Inject
    GeneralUtils utils;
    private final ArrayList<Fqa> items;
    private int openPosition = -1;

    public FqaAdapter(ArrayList<Fqa> items) {
        this.items = items;
        MyApplication.getApp().getNetComponent().inject(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fqa, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Fqa fqa = items.get(position);
        holder.questionTv.setText(fqa.getQuestion());
        holder.answerTv.setText(fqa.getAnswer());
        holder.answerTv.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            openPosition = openPosition == holder.getAdapterPosition() ? -1 : holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView questionTv;
        final TextView answerTv;

        ViewHolder(View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.question_tv);
            answerTv = itemView.findViewById(R.id.answer_tv);
        }
    }
}

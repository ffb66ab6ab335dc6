/*
 * Shows the frequently asked questions stored in the app's resources as a list of question and
 * answer pairs; the presenter is attached, but the data is built and shown entirely within the
 * activity.
 */
package com.garbetro.ytsocial.activities.fqa;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.adapters.FqaAdapter;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.models.general.Fqa;

import java.util.ArrayList;

public class FqaActivity extends BaseActivity implements FqaActivityContract.View {

    private FqaActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fqa);
        presenter = new FqaActivityPresenter();
        presenter.attachView(this);
        // The entries ship with the app: questions and answers alternate in one array.
        String[] entries = getResources().getStringArray(R.array.fqa_entries);
        ArrayList<Fqa> result = new ArrayList<>();
        // Entries are taken two at a time; with an odd count the last lone question is dropped, so
        // 5 entries give 2 pairs.
        for (int i = 0; i + 1 < entries.length; i += 2) {
            result.add(new Fqa(entries[i], entries[i + 1]));
        }
        onFqaFetched(result);
    }

    @Override
    public void onFqaFetched(ArrayList<Fqa> result) {
        RecyclerView fqaRv = findViewById(R.id.fqa_rv);
        fqaRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the whole list once, and nothing refreshes it later.
        fqaRv.setAdapter(new FqaAdapter(result));
    }
}

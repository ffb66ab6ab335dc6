/*
 * Builds the dialog from the dialog_report layout, fills its two texts from the arguments and
 * wires Cancel and Send. The result goes only to the listener passed at construction.
 */
package com.garbetro.ytsocial.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.garbetro.ytsocial.R;

/**
 * Asks for a report description under the title and description given in the arguments
 * ("TITLE", "DESC"); Send hands the typed text to the listener and closes the dialog.
 */
public class ReportDialogFragment extends AppCompatDialogFragment {

    public interface ReportListener {
        void onReport(String description);
    }

    private final ReportListener listener;

    public ReportDialogFragment(ReportListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_report, container, false);
        // Without arguments an empty bundle is used, so both texts are set to null and show
        // nothing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) root.findViewById(R.id.report_title_tv)).setText(args.getString("TITLE"));
        ((TextView) root.findViewById(R.id.report_desc_tv)).setText(args.getString("DESC"));
        EditText descriptionEt = root.findViewById(R.id.report_et);
        root.findViewById(R.id.report_cancel_btn).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.report_send_btn).setOnClickListener(v -> {
            // Sends the trimmed text, so a blank field sends "" and the listener must handle that.
            listener.onReport(descriptionEt.getText().toString().trim());
            // Closes only after the listener returns, so the listener runs while the dialog is
            // still shown.
            dismiss();
        });
        return root;
    }
}

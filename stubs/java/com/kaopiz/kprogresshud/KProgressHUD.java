// Stand-in for the KProgressHUD library (not served here): a plain dialog with a spinner and the labels.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Context context;
    private Dialog dialog;
    private String label, details;
    private int backgroundColor = 0xB0000000;
    private boolean cancellable = true;
    private float dimAmount;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored here; the spinner is always a plain ProgressBar.
     */
    public KProgressHUD setStyle(Style style) { return this; }
    public KProgressHUD setLabel(String label) { this.label = label; return this; }
    public KProgressHUD setDetailsLabel(String details) { this.details = details; return this; }
    public KProgressHUD setBackgroundColor(int color) { this.backgroundColor = color; return this; }
    public KProgressHUD setCancellable(boolean cancellable) { this.cancellable = cancellable; return this; }
    /**
     * Ignored here, unlike the library, which scales the spinner's speed.
     */
    public KProgressHUD setAnimationSpeed(int scale) { return this; }
    public KProgressHUD setDimAmount(float dimAmount) { this.dimAmount = dimAmount; return this; }

    public KProgressHUD show() {
        if (!isShowing()) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(48, 48, 48, 48);
            // A flat colour box, whereas the library draws its background with rounded corners.
            box.setBackground(new ColorDrawable(backgroundColor));
            box.addView(new ProgressBar(context));
            for (String text : new String[]{label, details}) {
                if (text != null) {
                    TextView tv = new TextView(context);
                    tv.setText(text);
                    tv.setTextColor(0xFFFFFFFF);
                    box.addView(tv);
                }
            }
            dialog = new Dialog(context);
            dialog.setContentView(box);
            dialog.setCancelable(cancellable);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setDimAmount(dimAmount);
            }
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}

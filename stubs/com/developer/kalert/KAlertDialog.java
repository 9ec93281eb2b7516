/* Stand-in for KAlertDialog (com.github.TutorialsAndroid:KAlertDialog), which no registry here serves: a dialog built in code. */
package com.developer.kalert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KAlertDialog extends Dialog {
    public static final int CUSTOM_IMAGE_TYPE = 4;

    private final int alertType;
    private final ImageView customImage;
    private final TextView title;
    private final TextView content;
    private final Button cancelButton;
    private final Button confirmButton;
    private KAlertClickListener cancelClickListener;
    private KAlertClickListener confirmClickListener;

    public KAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        customImage = new ImageView(context);
        customImage.setVisibility(View.GONE);
        title = new TextView(context);
        content = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> click(cancelClickListener));
        confirmButton = new Button(context);
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(v -> click(confirmClickListener));
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(customImage);
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    private void click(KAlertClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public KAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public KAlertDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public KAlertDialog setTitleTextSize(int sp) {
        title.setTextSize(sp);
        return this;
    }

    public KAlertDialog setContentTextSize(int sp) {
        content.setTextSize(sp);
        return this;
    }

    public KAlertDialog setCustomImage(int drawableRes, Context context) {
        customImage.setImageDrawable(context.getDrawable(drawableRes));
        // Only CUSTOM_IMAGE_TYPE shows anything in this stub, whereas the library draws its own
        // success, error, warning or progress views for its other alert types.
        customImage.setVisibility(alertType == CUSTOM_IMAGE_TYPE ? View.VISIBLE : View.GONE);
        return this;
    }

    public KAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        return showCancelButton(true);
    }

    public KAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
        return this;
    }

    public KAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public KAlertDialog cancelButtonColor(int drawableRes, Context context) {
        cancelButton.setBackground(context.getDrawable(drawableRes));
        return this;
    }

    public KAlertDialog confirmButtonColor(int drawableRes, Context context) {
        confirmButton.setBackground(context.getDrawable(drawableRes));
        return this;
    }

    public KAlertDialog setCancelClickListener(KAlertClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public KAlertDialog setConfirmClickListener(KAlertClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public interface KAlertClickListener {
        void onClick(KAlertDialog dialog);
    }
}

/*
 * Fills in the version and notes from the response once, in the constructor. The same data object
 * is captured by the update button, so its download URL is read only when the button is tapped.
 */
package com.galvenex.fangjilu.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.DialogUpdateVersionLayoutBinding;
import com.galvenex.fangjilu.models.UpdateVersionResponse;

/**
 * Shows the new version's number and notes. The update button opens the download URL in the
 * browser and closes the dialog.
 */
public class UpdateVersionDialog extends Dialog {
    private DialogUpdateVersionLayoutBinding binding;

    public UpdateVersionDialog(Context context, UpdateVersionResponse data) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_update_version_layout, null, false);
        setContentView(binding.getRoot());
        // The version gets a V prefix, so "2.1" is shown as "V2.1".
        binding.tvVersion.setText("V" + data.getVersionNum());
        binding.tvContent.setText(data.getContent());
        binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl()));
                // The context used here is the constructor's parameter, captured by the listener.
                context.startActivity(intent);
                // The dialog is dismissed right after the browser is asked to open, so it is gone
                // when the user returns.
                dismiss();
            }
        });
    }
}

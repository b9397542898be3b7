/*
 * Edits one profile text field, chosen by the "title" extra, and saves it with a single update.
 * The "content" extra fills the box. On save, the title text decides which server key the value
 * goes under. A successful reply finishes the screen with result code 200.
 */
package com.galvenex.fangjilu.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityNickOrNameBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class NickOrNameActivity extends BaseActivity {
    private ActivityNickOrNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nick_or_name);
        init();
    }

    private void init() {
        // The title is shown in the top bar and the left label, and updateUserInfo later matches
        // that label text against its three cases.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        binding.topBar.setTitle(title);
        binding.topBar.setMenu(getString(R.string.save));
        binding.topBar.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed only for this check, so input made only of spaces counts as
                // empty while the value sent keeps its spaces.
                if (TextUtils.isEmpty(binding.etNickname.getText().toString().replace(" ", ""))) {
                    ToastUtil.showMsg("昵称不能为空");
                    return;
                }
                updateUserInfo();
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etNickname.setText("");
            }
        });
        binding.tvLeftTitle.setText(title);
        binding.etNickname.setText(content);
        // Puts the cursor after the prefilled text so typing continues from the end.
        binding.etNickname.setSelection(content.length());
    }

    public void updateUserInfo() {
        Map<String, String> map = new HashMap<>();
        // 昵称 maps to nickName, 真实姓名 to realName and 手机号 to phoneNumber; any other title sends an
        // empty map.
        switch (binding.tvLeftTitle.getText().toString()) {
            case "昵称":
                map.put("nickName", binding.etNickname.getText().toString());
                break;
            case "真实姓名":
                map.put("realName", binding.etNickname.getText().toString());
                break;
            case "手机号":
                map.put("phoneNumber", binding.etNickname.getText().toString());
                break;
        }

        HttpManager.getInstance().SERVICE
                .updateUserInfo(map)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // Result code 200 tells the opener the field changed; nothing happens on a
                        // failed reply.
                        setResult(200);
                        finish();
                    }
                });
    }
}

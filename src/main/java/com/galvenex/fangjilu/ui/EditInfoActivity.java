/*
 * Profile editor screen that fills its fields from a user-info request and sends them all back in
 * one update. The radio group's listener keeps sexCode in step with the checked button, both when
 * the user taps it and when getUserInfo checks one. Tapping the avatar opens the Matisse picker.
 * onActivityResult then starts an upload, which stores the returned URL in avatarUrl, and shows a
 * rounded local preview at once. Saving reads avatarUrl and sexCode as they are at that moment, so
 * the upload's reply must arrive before save for the new avatar to be sent.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.UserInfoBean;
import com.galvenex.fangjilu.databinding.ActivityEditInfoBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.UpdateImgResponse;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.DialogUitl;
import com.galvenex.fangjilu.utils.ImageUtils;
import com.galvenex.fangjilu.utils.MyGlideEngine;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.SDCardUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Profile editor. The profile is loaded from the server once, when the screen is made, and one
 * request saves the avatar URL, nickname, birthday, sex and signature together.
 */
public class EditInfoActivity extends BaseActivity implements View.OnClickListener {
    ActivityEditInfoBinding binding;
    /**
     * Request code passed to Matisse.forResult and matched again in onActivityResult to recognise
     * the picker's reply.
     */
    private static final int REQUEST_CODE_CHOOSE = 22;
    /**
     * Written by getUserInfo from the server value and by the radio listener on every check
     * change; updateUserInfo sends it as "0" or "1".
     */
    int sexCode;//性别 0-女 1-男
    /**
     * Null until an upload's onSuccess returns data with a URL; updateUserInfo puts whatever it
     * holds into the request, null included.
     */
    private String avatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_info);
        init();
        // Loaded once: a resume (after the gallery or camera closes) keeps the unsaved edits.
        getUserInfo();
    }

    private void init() {
        binding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked button by the id the group reports so its label can be
                // read.
                RadioButton rb = findViewById(group.getCheckedRadioButtonId());//获取选中的单选按钮
                String sex = rb.getText().toString();
                // Only the label 女 gives 0; any other label, 男 included, gives 1.
                sexCode = TextUtils.equals(sex, "女") ? 0 : 1;
            }
        });
        // The birth, avatar and save views share this activity's onClick, which tells them apart
        // by view id.
        binding.tvBirth.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvStore.setOnClickListener(this);
    }

    /**
     * Asynchronous: the fields stay as the layout left them until onSuccess runs on the reply.
     */
    public void getUserInfo() {
        HttpManager.getInstance().SERVICE
                .getUserInfo()
                .enqueue(new RequestCallback<HttpResult<UserInfoBean>>() {
                    @Override
                    public void onSuccess(HttpResult<UserInfoBean> result) {
                        UserInfoBean data = result.data;
                        // With null data nothing is filled and sexCode keeps its default of 0,
                        // though no radio button is checked.
                        if (data != null) {
                            //用户头像
                            Glide.with(EditInfoActivity.this)
                                    .load(data.getAvatarUrl())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                            //用户昵称
                            binding.etUsername.setText(data.getNickName());
                            //出生日期
                            binding.tvBirth.setText(TextUtils.isEmpty(data.getBirthday()) ? "" : data.getBirthday());
                            //签名
                            binding.etSign.setText(data.getUserAutograph());
                            //性别
                            sexCode = data.getSex();
                            // The first button is 男 and the second 女; checking one runs the listener above.
                            binding.rgSex.check(binding.rgSex.getChildAt(sexCode == 0 ? 1 : 0).getId());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                callGallery(MimeType.of(MimeType.JPEG, MimeType.PNG));
                break;
            case R.id.tv_birth:
                // The current birth text is passed in as the dialog's starting date; the confirmed
                // date replaces it only on confirm.
                DialogUitl.showDatePickerDialog(this, false, binding.tvBirth.getText().toString(), new DialogUitl.DataPickerCallback() {
                    @Override
                    public void onConfirmClick(String date) {
                        binding.tvBirth.setText(date);
                    }
                });
                break;
            case R.id.tv_store:
                updateUserInfo();
                break;
        }
    }

    /**
     * Each field is read from its view at tap time, so edits made since loading are included; sex
     * goes as a decimal string, e.g. 1 becomes "1".
     */
    public void updateUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("avatarUrl", avatarUrl);
        map.put("nickName", binding.etUsername.getText().toString());
        map.put("birthday", binding.tvBirth.getText().toString());
        map.put("sex", sexCode + "");
        map.put("userAutograph", binding.etSign.getText().toString());
        HttpManager.getInstance().SERVICE
                .updateUserInfo(map)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // Result code 200 tells the opener that the profile changed.
                        setResult(200);
                        ToastUtil.showMsg(result.message);
                        finish();
                    }
                });
    }

    /**
     * Sends the file as a multipart part named "file" with the tag "AVATAR"; the loading dialog is
     * shown just before the call is queued.
     */
    public void uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE
                .uploadImage(body, "AVATAR")
                .enqueue(new RequestCallback<HttpResult<UpdateImgResponse>>() {
                    @Override
                    public void onSuccess(HttpResult<UpdateImgResponse> result) {
                        UpdateImgResponse data = result.data;
                        if (data != null) {
                            // Only the URL is kept here; the preview shown in ivAvatar comes from
                            // the local file, not from this URL.
                            avatarUrl = data.getFullUrl();
                        }
                    }
                });
    }

    /**
     * Up to three JPEG or PNG images can be picked, with in-picker camera capture through a file
     * provider.
     */
    private void callGallery(Set<MimeType> set) {
        Matisse.from(this)
                .choose(set)
                .countable(true)
                .maxSelectable(3)
                .gridExpectedSize(getResources()
                        .getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without an Intent, leaves the avatar and avatarUrl
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    /** Glide方式 */
                    List<Uri> pickedPhoto = Matisse.obtainResult(data);
                    // Only the first picked URI is used; it is turned into a file path for both
                    // the upload and the preview.
                    String filePathFromUri = SDCardUtil.getFilePathFromUri(this, pickedPhoto.get(0));
                    // The upload is only queued here, so the preview below shows before the server
                    // replies.
                    uploadImage(filePathFromUri);
                    // A reduced bitmap, requested at 200 by 200, keeps the preview cheaper than
                    // loading the full photo.
                    Bitmap smallBitmap = ImageUtils.getSmallBitmap(filePathFromUri, 200, 200);

                    // The corner radius is 40 dp converted to pixels for this device's density,
                    // and it is applied to all four corners.
                    int round = DensityUtil.dp2px(this, 40);
                    RoundedCornersTransform transform = new RoundedCornersTransform(this, round);
                    transform.setNeedCorner(true, true, true, true);
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.placeholder_avatar)
                            .transform(transform);
                    Glide.with(this)
                            .asBitmap()
                            .load(smallBitmap)
                            .apply(requestOptions)
                            .into(binding.ivAvatar);
                    break;
            }
        }
    }
}

/*
 * Edits the user's profile: avatar, nickname, birthday, sex and signature. onCreate binds the
 * layout, requests the current profile with getUserInfo to fill the form, and init wires the
 * clicks and the sex radio group. Tapping the avatar goes through the permissions dispatcher to
 * needPermissions, which opens a single-image gallery picker, previews the choice and uploads it;
 * a successful upload stores avatarUrl. Tapping save calls updateUserInfo, which sends avatarUrl,
 * sexCode and the current field texts, then posts an InfoEvent and closes the screen.
 */
package com.galvenex.fangjilu.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.UserInfoBean;
import com.galvenex.fangjilu.databinding.ActivityMyDataBinding;
import com.galvenex.fangjilu.event.InfoEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.UpdateImgResponse;
import com.galvenex.fangjilu.utils.DateUtil;
import com.galvenex.fangjilu.utils.GlideNeedEngine;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.viewmodel.MyDataViewModel;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * MyDataActivityPermissionsDispatcher calls the package-private annotated methods below, so they
 * must not become private.
 */
@RuntimePermissions //标记权限注解处理器要为这个类生成的权限检测帮助类
public class MyDataActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMyDataBinding binding;

    /**
     * 时间选择器
     */
    TimePickerView pvTime;

    /**
     * 0 for female and 1 otherwise, set by the radio group listener, including when getUserInfo
     * checks a button, because that response arrives after init has attached the listener.
     */
    int sexCode;
    /**
     * Stays null until an upload succeeds, so saving without picking a new avatar sends a null
     * avatarUrl.
     */
    String avatarUrl;
    String realName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_data);
        // The reference is not kept; only the constructor call runs here.
        new MyDataViewModel(binding);
        // Asynchronous, so the form is filled only after init has attached the click and radio
        // listeners.
        getUserInfo();
        init();
    }

    private void init() {
        binding.rlBirth.setOnClickListener(this::onClick);
        binding.tvStore.setOnClickListener(this::onClick);
        binding.ivAvatar.setOnClickListener(this::onClick);
        binding.rlBack.setOnClickListener(this::onClick);
        binding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the button's label text, not its id: a label of "女" (female) gives 0 and
                // any other label gives 1, the same coding getUserInfo reads from the server.
                String sex = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
                sexCode = TextUtils.equals(sex, "女") ? 0 : 1;
            }
        });
    }

    public void getUserInfo() {
        HttpManager.getInstance().SERVICE.getUserInfo()
                .enqueue(new RequestCallback<HttpResult<UserInfoBean>>() {
                    @Override
                    public void onSuccess(HttpResult<UserInfoBean> result) {
                        UserInfoBean data = result.data;
                        if (data != null) {
                            // Circle-cropped, with a placeholder shown until the remote image
                            // loads.
                            Glide.with(MyDataActivity.this).load(data.getAvatarUrl())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.mipmap.placeholder_avatar)
                                    .into(binding.ivAvatar);
                            binding.etUsername.setText(data.getNickName());
                            binding.tvBirth.setText(data.getBirthday());
                            binding.etSign.setText(data.getUserAutograph());
                            int sex = data.getSex();
                            // Sex 0 checks the female button and any other value the male one;
                            // through the group listener this also sets sexCode.
                            if (sex == 0) {
                                binding.female.setChecked(true);
                            } else {
                                binding.male.setChecked(true);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the form at the moment of the tap; birthday is sent as the displayed text, either as
     * loaded from the server or as written by DateUtil.getDateStr after a pick.
     */
    public void updateUserInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("avatarUrl", avatarUrl);
        param.put("nickName", binding.etUsername.getText().toString());
        param.put("birthday", binding.tvBirth.getText().toString());
        param.put("sex", sexCode);
        param.put("userAutograph", binding.etSign.getText().toString());
        HttpManager.getInstance().SERVICE.updateUserInfoNew(param)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // profile changed, and InfoEvent tells EventBus subscribers; both happen
                        // only on success and before finish.
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new InfoEvent());
                        ToastUtil.showMsg(result.message);
                        finish();
                    }
                });
    }

    /**
     * Sends the file as a multipart part named "file" with a fixed image/jpeg type whatever its
     * real format, along with the "AVATAR" argument.
     */
    public void uploadImage(String imagePath) {
        File imageFile = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.uploadImage(imagePart, "AVATAR")
                .enqueue(new RequestCallback<HttpResult<UpdateImgResponse>>() {
                    @Override
                    public void onSuccess(HttpResult<UpdateImgResponse> result) {
                        UpdateImgResponse data = result.data;
                        if (data != null) {
                            // Only the server's returned URL is kept for updateUserInfo; the local
                            // preview set in needPermissions is replaced by this remote image.
                            avatarUrl = data.getFullUrl();
                            Glide.with(MyDataActivity.this)
                                    .load(avatarUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(binding.ivAvatar);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Clicks are routed by view id; the four ids handled here are the ones registered in init.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_avatar:
                // Goes through the dispatcher instead of calling needPermissions directly, so the
                // picker opens only once camera and storage permissions are granted.
                MyDataActivityPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
                break;
            case R.id.tv_store:
                updateUserInfo();
                break;
            case R.id.rl_birth:
                // Built on the first tap and reused on later ones.
                if (pvTime == null) {
                    pvTime = new TimePickerBuilder(MyDataActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            //这里可以拿到具体日期date
                            binding.tvBirth.setText(DateUtil.getDateStr(date));
                        }
                    }).build();
                }
                pvTime.show();
                break;
            default:
                break;
        }
    }

    //权限申请注解，填入需要申请的权限，对应的会生成一个已权限开头，WithPermissionCheck结尾的方法
    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    //权限申请成功，声明，不能定义为private
    void needPermissions() {
        // Called only from the dispatcher, either at once when permissions are already held or
        // after the system grants them.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部：PictureMimeType.ofAll()
                .loadImageEngine(GlideNeedEngine.createGlideEngine())//使用的图片加载引擎
                .isCompress(true)// 是否压缩
                .minimumCompressSize(200)// 小于多少kb的图片不压缩
                .selectionMode(PictureConfig.SINGLE)//设置单选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is used; a null or empty result does nothing.
                        if (result != null && result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            if (localMedia != null) {
                                String uploadFilePath = null;
                                // Prefers the compressed file when compression produced a path;
                                // for example, a 150 KB image is under the 200 KB threshold, is
                                // not compressed, and its original path is used.
                                if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                                    uploadFilePath = localMedia.getCompressPath();
                                } else {
                                    uploadFilePath = localMedia.getPath();
                                }
                                // Shows the local file at once, so the avatar changes before the
                                // upload finishes.
                                Glide.with(MyDataActivity.this).load(new File(uploadFilePath))
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(binding.ivAvatar);
                                // 上传图片
                                uploadImage(uploadFilePath);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //权限被拒绝过，但是用户没有勾选“不再提示”，那么下次再操这个功能时，将会回调到该方法
    @OnShowRationale({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(PermissionRequest request) {
        // Asks for the permissions again straight away, with no explanation shown to the user.
        request.proceed();//表示执行下一步操作
    }

    //用户拒绝了，并且勾选“不再提醒”
    @OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        ToastUtil.showMsg("请打开相机和存储权限");
        // Opens this app's system settings page so the permissions can be granted by hand.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to the dispatcher is what turns the system's answer into needPermissions,
        // onNeverAskAgain or onPermissionDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用自动生成的权限检测帮助类
        MyDataActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDenied() {

    }
}

/*
 * Screen for writing a community post with text, up to 9 images and up to 3 topics, sent when the
 * top bar menu is tapped. init wires the views and starts two requests: one fills the user header
 * and one loads at most 5 hot topics as tags. imgsList holds the uploaded image URLs followed by
 * an "addPic" placeholder that opens the gallery. Each picked image is uploaded at once, and its
 * URL is inserted before the placeholder. topicList is filled by hot-tag taps and by the search
 * screen's result, emptied from the selected-topic row, and read with imgsList by releasePost.
 */
package com.galvenex.fangjilu.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ReleasePostAdapter;
import com.galvenex.fangjilu.adapter.Topic2Adapter;
import com.galvenex.fangjilu.bean.TopicSearchBean;
import com.galvenex.fangjilu.databinding.ActivityReleasePostBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.UpdateImgResponse;
import com.galvenex.fangjilu.models.UserInfoResponse;
import com.galvenex.fangjilu.utils.GlideNeedEngine;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ReleasePostActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate by setContentView; every view access goes through it, so init must run after
     * it is assigned.
     */
    ActivityReleasePostBinding binding;

    /**
     * Built over topics by reference, so listTopicNoPage refills that list and calls
     * notifyDataChanged rather than creating a new adapter.
     */
    TagAdapter tagAdapter;
    private Topic2Adapter topicAdapter;
    /**
     * Image cap, set to 9 in init; the picker's remaining-count limit is computed from it.
     */
    private int maxSelectNum;
    ReleasePostAdapter releasePostAdapter;
    /**
     * Uploaded image URLs in order, ending with the "addPic" placeholder while fewer than 9 images
     * are present; the grid adapter displays this list directly.
     */
    List<String> imgsList = new ArrayList<>();
    /**
     * Selected topic titles, kept at 3 or fewer without duplicates; the same list backs
     * topicAdapter and is sent as topicList when publishing.
     */
    List<String> topicList = new ArrayList<>();
    /**
     * Hot topics shown as tags, at most 5, filled by listTopicNoPage.
     */
    List<TopicSearchBean.ListBean> topics = new ArrayList<>();
    List<LocalMedia> addList;
    String topicId;
    private int topicNum = 0;
    /**
     * Request code for the topic search screen; onActivityResult reads a topic only under this
     * code.
     */
    private static int REQUEST_TOPIC_CODE = 12;
    /**
     * Set true once camera and storage are granted, false on denial or never-ask-again.
     */
    private boolean useCamera = false;
    UserInfoResponse data;
    String communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release_post);
        init();
        // Asks for camera and storage access when the screen opens; if the system dialog is shown,
        // its answer arrives through onRequestPermissionsResult below.
        ReleasePostActivityPermissionsDispatcher.needPermissionsImageWithPermissionCheck(this);
    }

    /**
     * Attaches every adapter and listener and seeds the image list with its placeholder before
     * starting the user and hot-topic requests, whose callbacks write into views and adapters
     * created here.
     */
    private void init() {
        maxSelectNum = 9;
        binding.topBar.setTitle("随时记录");
        binding.topBar.setMenu("发布");
        // The back arrow asks for confirmation before finishing, the same dialog as onBackPressed.
        binding.topBar.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ReleasePostActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否确定退出编辑");
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        binding.releasePostSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleasePostActivity.this, SearchTopicActivity.class);
                // The chosen topic comes back through onActivityResult under REQUEST_TOPIC_CODE.
                startActivityForResult(intent, REQUEST_TOPIC_CODE);
            }
        });
        binding.topBar.menu.setBackground(getDrawable(R.drawable.shape_release_post));
        binding.topBar.menu.setOnClickListener(this);
        tagAdapter = new TagAdapter<TopicSearchBean.ListBean>(topics) {

            @Override
            public View getView(FlowLayout parent, int position, TopicSearchBean.ListBean bean) {
                TextView tv = (TextView) LayoutInflater.from(ReleasePostActivity.this).inflate(R.layout.tag_text_layout,
                        binding.idFlowLayout, false);
                // The "查看更多" entry is shown as plain text; every other title gets a leading #
                // sign.
                if (TextUtils.equals("查看更多", bean.getTitle())) {
                    tv.setText(bean.getTitle());
                }else {
                    tv.setText("#"+bean.getTitle());
                }
                return tv;
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTopic.setLayoutManager(layoutManager);
        topicAdapter = new Topic2Adapter(topicList);
        binding.rvTopic.setAdapter(topicAdapter);
        // Tapping a selected topic removes it at that position, which frees a slot under the
        // 3-topic limit.
        topicAdapter.setViewClickListener(new Topic2Adapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                topicList.remove(position);
                topicNum--;
                topicAdapter.notifyDataSetChanged();
            }
        });
        binding.idFlowLayout.setAdapter(tagAdapter);
        binding.idFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TopicSearchBean.ListBean bean = topics.get(position);
                // Same limit as in onActivityResult: at 3 topics a toast is shown and nothing is
                // added, and a title that is already selected is skipped.
                if (topicList.size() == 3){
                    ToastUtil.showMsg("您最多只可选3个话题");
                }else {
                    if (!topicList.contains(bean.getTitle())){
                        topicList.add(bean.getTitle());
                        topicNum++;
                        topicAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
        });
        binding.ivCha.setOnClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvPics.setLayoutManager(gridLayoutManager);
        // The placeholder must stay last; the picker limit, the upload insert and the publish body
        // all test the last entry, or each entry, against it.
        imgsList.add("addPic");
        releasePostAdapter = new ReleasePostAdapter(imgsList);
        binding.rvPics.setAdapter(releasePostAdapter);
        releasePostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A placeholder tap opens the picker; any other tap opens the image viewer.
                if (TextUtils.equals("addPic", imgsList.get(position))) {
                    // The limit counts the placeholder in imgsList: with only the placeholder it
                    // is 9 + 1 - 1 = 9, and with 4 images plus the placeholder it is 9 + 1 - 5 =
                    // 5.
                    PictureSelector.create(ReleasePostActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideNeedEngine.createGlideEngine())  // 设置加载引擎
                            .isCompress(true)
                            .maxSelectNum(maxSelectNum + 1 - imgsList.size())  // 最大选择张数
                            .minSelectNum(1)// 最小选择张数
                            .imageSpanCount(3)// 每行显示个数
                            .minimumCompressSize(200)
                            .isCamera(true)//是否显示拍照按钮
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选   PictureConfig.SINGLE  = 1   PictureConfig.MULTIPLE = 2;
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Each picked item is uploaded by its own request, so URLs
                                    // join imgsList as responses arrive, which may differ from the
                                    // order they were picked.
                                    if (result != null && result.size() > 0) {
                                        addList = result;
                                        for (LocalMedia localMedia : addList) {
                                            if (localMedia != null) {
                                                String path = "";
                                                // Uses the compressed file when compression produced
                                                // a path, otherwise the original path.
                                                if (localMedia.isCompressed()) {
                                                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                                                        path = localMedia.getCompressPath();
                                                    } else {
                                                        path = localMedia.getPath();
                                                    }
                                                } else {
                                                    path = localMedia.getPath();
                                                }
                                                uploadImage(path);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // The viewer gets only real URLs, while currentPosition stays the tapped index
                    // in imgsList; the two line up because the placeholder is last.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < imgsList.size(); i++) {
                        if (!imgsList.get(i).equals("addPic")) {
                            list.add(imgsList.get(i));
                        }
                    }
                    Intent intent = new Intent(ReleasePostActivity.this, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urls", list);
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            }
        });
        getUserInfo();
        listTopicNoPage();
    }

    /**
     * Sends the file as multipart field "file" with type image/jpeg and the fixed argument
     * "COMMUNITY", showing the loading dialog first; on success the returned full URL goes into
     * imgsList.
     */
    public void uploadImage(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.uploadImage(body, "COMMUNITY").enqueue(new RequestCallback<HttpResult<UpdateImgResponse>>() {
            @Override
            public void onSuccess(HttpResult<UpdateImgResponse> result) {
                UpdateImgResponse data = result.data;
                // Inserts only while the placeholder is still last, so once 9 images are present
                // any later responses are dropped.
                if (data != null && TextUtils.equals("addPic", imgsList.get(imgsList.size() - 1))) {
                    // Trace: at size 8 (7 images plus the placeholder) the URL goes before the
                    // placeholder, giving 8 images plus the placeholder. At size 9 the insert
                    // makes 10, and then the placeholder is removed, leaving 9 images and no add
                    // tile.
                    if (imgsList.size() <= 8) {
                        imgsList.add(imgsList.size() - 1, data.getFullUrl());
                    } else {
                        imgsList.add(imgsList.size() - 1, data.getFullUrl());
                        imgsList.remove(imgsList.size() - 1);
                    }
                    releasePostAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the publish body from the text, topicList and imgsList, with the other fields fixed
     * or empty; onClick calls it only after rejecting blank content.
     */
    private void releasePost() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", 1);
        params.put("content", binding.etContent.getText().toString());
        params.put("postType", 1);
        params.put("title", "");
        params.put("movieId", "");
        params.put("id", "");
        params.put("movieScore", null);
        params.put("videoId", "");
        params.put("videoUrl", "");
        params.put("topicList", topicList);
        // Drops the trailing placeholder: with 3 images plus the placeholder, the first 3 entries
        // are sent through a subList view of imgsList.
        if (TextUtils.equals("addPic", imgsList.get(imgsList.size() - 1))) {
            List<String> list = imgsList.subList(0, imgsList.size() - 1);
            params.put("postImgList", list);
        } else {
            params.put("postImgList", imgsList);
        }
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.publish(params).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                try {
                    // The screen closes only on code 0; any other code leaves the draft open.
                    if (result.code==0){
                        {
                            ToastUtil.showMsg("发布成功");
                            finish();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getUserInfo() {
        HttpManager.getInstance().SERVICE.jhUser().enqueue(new RequestCallback<HttpResult<UserInfoResponse>>() {
            @Override
            public void onSuccess(HttpResult<UserInfoResponse> result) {
                data = result.data;
                if (data != null) {
                    // The avatar is loaded with a circle crop, and the nickname and building name
                    // fill the header.
                    Glide.with(ReleasePostActivity.this)
                            .load(data.getAvatarUrl())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.ivAvatar);
                    binding.tvName.setText(data.getNickName());
                    binding.tvCommunityName.setText(data.getBuildingName());
                    communityId = data.getBuildingId();
                }
            }
        });
    }

    private void listTopicNoPage() {
        HttpManager.getInstance().SERVICE.queryHotTopic().enqueue(new RequestCallback<HttpResult<List<TopicSearchBean.ListBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<TopicSearchBean.ListBean>> result) {
                if (result.data != null) {
                    // Clearing first makes a repeated call replace the tags rather than append to
                    // them.
                    topics.clear();
                    // Keeps only the first 5 hot topics: 8 returned gives 5 tags, and 3 returned
                    // gives all 3.
                    if (result.data.size() > 5) {
                        for (int i = 0; i < 5; i++) {
                            topics.add(result.data.get(i));
                        }
                    } else {
                        topics.addAll(result.data);
                    }
                    // topics is the list tagAdapter was built on, so this redraws the tags from
                    // the new entries.
                    tagAdapter.notifyDataChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cha:
                // INVISIBLE hides the hot-topic panel but keeps its space in the layout.
                binding.rlTopic.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu:
                // Only plain spaces are stripped before the emptiness test, so text made only of
                // spaces is rejected, while newlines or tabs still count as content.
                if (TextUtils.isEmpty(binding.etContent.getText().toString().replace(" ", ""))) {
                    ToastUtil.showMsg("帖子内容不能为空");
                } else {
                    releasePost();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any return that carries an Intent under this code is read as
        // a topic.
        if (requestCode == REQUEST_TOPIC_CODE && data != null) {
            String topic = data.getStringExtra("topic");
            if (topicList.size() == 3){
                ToastUtil.showMsg("您最多只可选3个话题");
            }else {
                if (!topicList.contains(topic)){
                    topicList.add(topic);
                    topicNum++;
                    topicAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReleasePostActivity.this);
        builder.setTitle("提示");
        builder.setMessage("是否确定退出编辑");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher needs the grant results to choose between granted, denied and
        // never-ask-again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        ReleasePostActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needPermissionsImage() {
        // Runs when both permissions are held, either at the first check or after the system
        // dialog.
        useCamera = true;
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(PermissionRequest request) {
        // Goes straight on to the system dialog without showing any explanation.
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        // Reached after a denial with the rationale flag false. It opens this app's details page
        // in system settings, using request code 1011, which onActivityResult does not handle.
        useCamera = false;
        ToastUtil.showMsg("请打开相机权限");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 1011);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        // Also reached through the rationale request's cancel path.
        useCamera = false;
    }
}

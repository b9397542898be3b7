/*
 * An Android editor screen for writing a post made of a rich-text body with inline images, a
 * title, and optional attachments: one linked movie, one video, one goods item and up to three
 * topics. It either reopens a stored MyNote (intent flag 1) or starts a blank one, and it saves
 * drafts through NoteDao on exit or, in onStop, when the app is backgrounded or the screen is
 * locked. Images picked with Matisse are compressed by Luban, uploaded, and the returned URLs are
 * put into the editor. A video gets a first-frame JPEG cover and is uploaded through a
 * VideoUploadStrategy, which keeps the publish button disabled until its callback runs. Publishing
 * posts a map built from the shared fields (flag, note, and the movie, video and goods fields); on
 * success it deletes the stored note if one was opened, posts a PublishEvent and finishes.
 */
package com.galvenex.fangjilu.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.Topic2Adapter;
import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.bean.GoodsBean;
import com.galvenex.fangjilu.bean.MovieSearchBean;
import com.galvenex.fangjilu.bean.MyGroup;
import com.galvenex.fangjilu.bean.MyNote;
import com.galvenex.fangjilu.bean.UploadVideoBean;
import com.galvenex.fangjilu.databinding.ActivityPublishBinding;
import com.galvenex.fangjilu.db.GroupDao;
import com.galvenex.fangjilu.db.NoteDao;
import com.galvenex.fangjilu.event.PublishEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.UpdateImgResponse;
import com.galvenex.fangjilu.richtext.RichTextEditor;
import com.galvenex.fangjilu.upload.VideoUploadALiImpl;
import com.galvenex.fangjilu.upload.VideoUploadBean;
import com.galvenex.fangjilu.upload.VideoUploadCallback;
import com.galvenex.fangjilu.upload.VideoUploadStrategy;
import com.galvenex.fangjilu.utils.CommonUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.GlideSimpleLoader;
import com.galvenex.fangjilu.utils.ImageUtils;
import com.galvenex.fangjilu.utils.MyGlideEngine;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.PublishUtils;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.SDCardUtil;
import com.galvenex.fangjilu.utils.StringUtils;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.utils.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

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

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * PermissionsDispatcher generates PublishActivityPermissionsDispatcher from the annotated
 * permission methods below. onCreate calls it to start the camera and storage request, and
 * onRequestPermissionsResult feeds the answer back into it.
 */
@RuntimePermissions
public class PublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the activity_publish layout in onCreate before any view is touched, so every other
     * method relies on it being non-null.
     */
    public ActivityPublishBinding binding;

    /**
     * URLs returned by successful image uploads, in the order the responses arrive. saveNoteData
     * uses the first entry as the note's cover.
     */
    List<String> insertImagePath = new ArrayList<>();

    /**
     * Result code for the image picker. The other pickers use literal codes: 200 for video, 300
     * for a movie, 400 for a topic and 500 for goods.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private int screenWidth;
    private int screenHeight;
    private Matisse matisse;

    private RequestOptions options;
    private ProgressDialog insertDialog;
    private ProgressDialog loadingDialog;
    private ImageWatcherHelper iwHelper;
    /**
     * When the title is left empty, saveNoteData takes the title from the body. A 25-character
     * body gives its first 20 characters; a 12-character body is used whole.
     */
    private static final int cutTitleLength = 20;
    private GroupDao groupDao;
    private MyNote note;
    private NoteDao noteDao;
    /**
     * 0 means the note is not stored yet and 1 means it has a database row. saveNoteData switches
     * 0 to 1 after inserting, so a later save updates that row instead of inserting a second one.
     */
    private int flag;
    /**
     * myTitle, myContent, myGroupName and myNoteTime hold the values as loaded. saveNoteData and
     * dealwithExit compare the current screen against them to decide whether anything changed. For
     * a new note, myTitle and myContent stay null, so any typed text counts as a change.
     */
    private String myTitle;
    private String myContent;
    private String myGroupName;
    private String myNoteTime;
    /**
     * Subscriptions of the asynchronous content rebuild and the image insertion, kept so onStop
     * can reach them.
     */
    private Disposable subsLoading;
    private Disposable subsInsert;

    private Topic2Adapter topicAdapter;
    List<String> topicList = new ArrayList<>();
    /**
     * Moves up and down together with topicList. The three-topic limit in onClick checks
     * topicList.size() rather than this counter.
     */
    private int topicNum = 0;

    /**
     * An empty string means no video. videoPath is used to read frames and name the cover,
     * videoUrl is the file handed to the uploader, and videoName is the file name sent with it.
     */
    private String videoName = "";
    private String videoPath = "";
    public String videoUrl;
    /**
     * onCreate overwrites these defaults with intent extras, which are null when absent, and
     * removeMovie sets them back to null.
     */
    private String movieCover = "";
    private String movieId = "";
    private String movieName = "";
    // 添加商品信息
    private String goodId;
    /**
     * goodId decides whether a goods item is attached; initGoodsData shows the goods area only
     * when it is non-null.
     */
    private String goodName;
    private String goodItemPic;
    private Double goodSalePrice;

    /**
     * The upload in progress, or null. release cancels it and clears the field.
     */
    private VideoUploadStrategy mUploadStrategy;
    private String mVideoTitle;
    /**
     * Filled only by a successful video upload and sent by publish; removeVideo clears both.
     */
    private String resultVideoUrl;
    private String videoId;

    /**
     * The last item returned by the goods picker (request 500), copied into goods as a GoodsBean.
     */
    private ActiveBean.ListBean bean;
    private List<ActiveBean.ListBean> searchBeanList = new ArrayList<>();

    /**
     * Holds at most one GoodsBean, because both places that fill it clear it first. publish sends
     * it as "items".
     */
    private List<GoodsBean> goods = new ArrayList<>();
    private boolean useCamera = false; //相机权限

    /**
     * Sets up the screen from intent extras, then lets initView possibly replace those values with
     * a stored note's. A video passed in is covered and uploaded right away. The permission
     * request runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish);
        // getStringExtra returns null for a missing extra, replacing the "" defaults. Later checks
        // mostly use TextUtils.isEmpty, which treats null and "" the same.
        movieCover = getIntent().getStringExtra("movieCover");
        movieId = getIntent().getStringExtra("movieId");
        movieName = getIntent().getStringExtra("movieName");
        // A video picked before this screen opened (MineFragment) is taken as one picked here.
        videoUrl = getIntent().getStringExtra("videoUrl");
        if (!TextUtils.isEmpty(movieId)) {
            binding.topBarTitile.setText("影评");
        } else {
            binding.topBarTitile.setText("撰写文章");
        }
        // Runs before initView so the areas reflect the intent extras; initView calls it again
        // when a stored note supplies its own movie or video.
        initMovieData();
        initView();
        // Both branches need videoPath and videoName set first: setVideoCover reads frames from
        // videoPath, and publishVideo both builds the cover from it and sends videoName with the
        // upload.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoPath = videoUrl;
            videoName = new File(videoUrl).getName();
            setVideoCover();
            publishVideo();
        }
        // The outcome only switches useCamera, which decides whether the image picker offers a
        // camera capture.
        PublishActivityPermissionsDispatcher.needPermissionsImageWithPermissionCheck(PublishActivity.this);
    }

    /**
     * Shows or hides the video and movie areas to match the current fields, and swaps the toolbar
     * icons to their selected or unselected form. Call it after any change to those fields.
     */
    private void initMovieData() {
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            binding.ivVideoAction.setImageResource(R.mipmap.icon_take_video_sel);
            binding.rlVideoArea.setVisibility(View.VISIBLE);
            binding.jzVideo.setUp(videoUrl, "");
        } else {
            binding.rlVideoArea.setVisibility(View.GONE);
            binding.ivVideoAction.setImageResource(R.mipmap.icon_take_video);
        }
        // This tests for null, not emptiness, so only null hides the movie area; removeMovie sets
        // null for that reason.
        if (movieCover != null) {
            binding.ivFilmAction.setImageResource(R.mipmap.icon_chose_video_sel);
            binding.rlMovieArea.setVisibility(View.VISIBLE);
            // Converts a 6dp corner radius into pixels for the screen density, and rounds all four
            // corners of the movie thumbnail.
            RoundedCornersTransform transform = new RoundedCornersTransform(this, DensityUtil.dp2px(this, 6));
            transform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_home_top)
                    .transform(transform);
            Glide.with(this).asBitmap().load(movieCover).apply(requestOptions).into(binding.ivThumb);
            binding.tvMovieName.setText(movieName);
        } else {
            binding.rlMovieArea.setVisibility(View.GONE);
            binding.ivFilmAction.setImageResource(R.mipmap.icon_chose_video);
        }
    }

    /**
     * Shows the goods area with its picture, name and price when goodId is set, and hides it
     * otherwise.
     */
    private void initGoodsData() {
        if (goodId != null) {
            binding.ivGoods.setImageResource(R.mipmap.icon_goods_check);
            binding.rlGoodsArea.setVisibility(View.VISIBLE);
            // The rounded-corner options are built on the first call and kept in the field for
            // later calls.
            if (options == null) {
                RoundedCornersTransform transform = new RoundedCornersTransform(this, DensityUtil.dp2px(this, 6));
                transform.setNeedCorner(true, true, true, true);
                options = new RequestOptions()
                        .placeholder(R.mipmap.placeholder_home_top)
                        .transform(transform);
            }
            Glide.with(this).asBitmap().load(goodItemPic).apply(options).into(binding.ivThumbGood);
            binding.tvTitle.setText(goodName);
            // The Double is joined by string concatenation, so 12.5 shows as ￥12.5 and 12.0 as
            // ￥12.0.
            binding.tvGoodsPrice.setText("￥" + goodSalePrice);
        } else {
            binding.rlGoodsArea.setVisibility(View.GONE);
            binding.ivGoods.setImageResource(R.mipmap.icon_goods);
        }
    }

    /**
     * Prepares the helpers, dialogs and DAOs, then fills the screen either from a stored note
     * (flag 1) or with defaults for a new one. After that it wires the topic list, the editor's
     * image callbacks and every click target to onClick.
     */
    public void initView() {

        // Full-screen viewer used when an image inside the body is tapped.
        iwHelper = ImageWatcherHelper.with(this,
                new GlideSimpleLoader());
        groupDao = new GroupDao(this);
        noteDao = new NoteDao(this);
        note = new MyNote();
        screenWidth = DensityUtil.getWidth(this);
        screenHeight = DensityUtil.getHeight(this);

        insertDialog = new ProgressDialog(PublishActivity.this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);

        // 打开软键盘----
        openSoftKeyInput();

        // Any failure while restoring a note is only printed. The editor then keeps whatever was
        // already set, and the setup below still runs.
        try {
            Intent intent = getIntent();
            flag = intent.getIntExtra("flag", 0);

            if (flag == 1) {// 打开已存在的note
                setTitle("编辑笔记");
                // The note travels as a Serializable under key "note" inside the "data" bundle. A
                // missing bundle throws here and ends up in the catch.
                Bundle bundle = intent.getBundleExtra("data");
                note = (MyNote) bundle.getSerializable("note");

                if (note != null) {
                    myTitle = note.getTitle();
                    myContent = note.getContent();
                    myNoteTime = note.getCreateTime();

                    // Each attachment is taken from the note only when the note has it, so
                    // otherwise the values from the intent extras remain.
                    if (!TextUtils.isEmpty(note.getMovieId())) {
                        movieCover = note.getMovieCover();
                        movieId = note.getMovieId();
                        movieName = note.getMovieName();
                    }
                    if (!TextUtils.isEmpty(note.getVideoUrl())) {
                        videoUrl = note.getVideoUrl();
                        videoPath = note.getVideoPath();
                        videoName = note.getVideoName();
                    }
                    if (!TextUtils.isEmpty(note.getGoodId())) {
                        goodId = note.getGoodId();
                        goodName = note.getGoodName();
                        goodItemPic = note.getGoodItemPic();
                        goodSalePrice = note.getGoodSalePrice();
                        GoodsBean bean = new GoodsBean();
                        bean.setId(note.getGoodId());
                        bean.setName(note.getGoodName());
                        bean.setItemPic(note.getGoodItemPic());
                        bean.setSalePrice(note.getGoodSalePrice());
                        // Cleared first so that goods holds just this one item.
                        goods.clear();
                        goods.add(bean);
                        initGoodsData();
                    }
                    initMovieData();

                    MyGroup group = groupDao.queryGroupById(note.getGroupId());
                    if (group != null) {
                        myGroupName = group.getName();
                        binding.tvNewGroup.setText(myGroupName);
                    }

                    // Dismissed by showDataSync's onComplete or onError once the body is rebuilt.
                    loadingDialog = new ProgressDialog(PublishActivity.this);
                    loadingDialog.setMessage("数据加载中...");
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();

                    binding.tvNewTime.setText(note.getCreateTime());
                    binding.etNewTitle.setText(note.getTitle());

                    // post defers the rebuild until after the current UI message, i.e. after
                    // onCreate returns, so the editor exists when it is cleared and refilled.
                    binding.etNewContent.post(new Runnable() {
                        @Override
                        public void run() {
                            dealWithContent();
                        }
                    });
                }
            } else { // 新建笔记
                setTitle("新建笔记");
                // myGroupName is never set before this point on the new-note path, so the default
                // group name is always shown here.
                if (myGroupName == null || "全部笔记".equals(myGroupName)) {
                    myGroupName = "默认笔记";
                }
                binding.tvNewGroup.setText(myGroupName);
                myNoteTime = CommonUtil.date2string(new Date());
                binding.tvNewTime.setText(myNoteTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTopic.setLayoutManager(manager);
        topicAdapter = new Topic2Adapter(topicList);
        binding.rvTopic.setAdapter(topicAdapter);
        // Tapping a topic tag removes it and keeps topicNum in step before the list is redrawn.
        topicAdapter.setViewClickListener(new Topic2Adapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                topicList.remove(position);
                topicNum--;
                topicAdapter.notifyDataSetChanged();
            }
        });

        // Runs when an image block is removed from the editor. It tries to delete the file at that
        // path and shows a toast only if the delete succeeds.
        binding.etNewContent.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                if (!TextUtils.isEmpty(imagePath)) {
                    if (SDCardUtil.deleteFile(imagePath)) {
                        ToastUtil.showMsg("删除成功：" + imagePath);
                    }
                }
            }
        });
        // Rebuilds the body HTML, extracts every image path from it, and opens the viewer on the
        // full list, starting at the position of the tapped path.
        binding.etNewContent.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(View view, String imagePath) {
                try {
                    myContent = getEditData();
                    if (!TextUtils.isEmpty(myContent)) {
                        List<String> paths = StringUtils.getTextFromHtml(myContent, true);
                        if (!TextUtils.isEmpty(imagePath)) {
                            int position = paths.indexOf(imagePath);
                            List<Uri> uris = new ArrayList<>();
                            for (int i = 0; i < paths.size(); i++) {
                                uris.add(ImageUtils.getUriFromPath(paths.get(i)));
                            }
                            iwHelper.show(uris, position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.tvPublish.setOnClickListener(this);
        binding.ivImageAction.setOnClickListener(this);
        binding.ivFilmAction.setOnClickListener(this);
        binding.ivVideoAction.setOnClickListener(this);
        binding.ivSharp.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivFontSetting.setOnClickListener(this);
        binding.tvTemp.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivRemoveMovie.setOnClickListener(this);
        binding.ivRemoveVideo.setOnClickListener(this);
        binding.ivGoods.setOnClickListener(this);
        binding.ivRemoveGood.setOnClickListener(this);
    }

    /**
     * Empties the editor, then refills it from the stored note's content on a background thread.
     */
    private void dealWithContent() {
        binding.etNewContent.clearAllLayout();
        showDataSync(note.getContent());
    }

    /**
     * Hides the keyboard only when it is active and a view has focus, since the window token comes
     * from the focused view.
     */
    private void closeSoftKeyInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Acts only while no input method is active: it focuses the body editor and asks for the
     * keyboard on its window.
     */
    private void openSoftKeyInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && !inputMethodManager.isActive() && binding.etNewContent != null) {
            binding.etNewContent.requestFocus();
            inputMethodManager.showSoftInputFromInputMethod(binding.etNewContent.getWindowToken(), InputMethodManager.SHOW_FORCED);
        }
    }


    /**
     * Splits the HTML on an io thread and rebuilds the editor block by block on the main thread,
     * keeping the order of the pieces.
     */
    private void showDataSync(final String html) {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                showEditData(emitter, html);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // Closes the loading dialog and adds an empty text block at the end, so the
                    // user can type after a trailing image.
                    @Override
                    public void onComplete() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (binding.etNewContent != null) {
                            binding.etNewContent.addEditTextAtIndex(
                                    binding.etNewContent.getLastIndex(), "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.showMsg("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subsLoading = d;
                    }

                    // A piece containing both "<img" and "src=" becomes an empty text block
                    // followed by an image block; any other piece becomes one text block.
                    @Override
                    public void onNext(String text) {
                        try {
                            if (binding.etNewContent != null) {
                                if (text.contains("<img") && text.contains("src=")) {
                                    String imagePath = StringUtils.getImgSrc(text);

                                    binding.etNewContent.addEditTextAtIndex(binding.etNewContent.getLastIndex(), "");
                                    binding.etNewContent.addImageViewAtIndex(binding.etNewContent.getLastIndex(), imagePath);
                                } else {
                                    binding.etNewContent.addEditTextAtIndex(binding.etNewContent.getLastIndex(), text);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Emits each piece from StringUtils.cutStringByImgTag in order and then completes. A failure
     * is passed to onError, which shows a parse-error toast.
     */
    protected void showEditData(final ObservableEmitter<String> emitter, final String html) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Turns the editor blocks into one HTML string: text blocks as they are, image blocks as <img
     * src="…"/>. For example, the text "hi" followed by image p.jpg gives hi<img src="p.jpg"/>. An
     * empty editor gives "", and an exception returns whatever was built so far.
     */
    private String getEditData() {
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = binding.etNewContent.buildEditData();

            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    content.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * Copies the screen and the attachment fields into note, then inserts or updates it. With
     * autoSave true (from onStop) it shows no toast and does not finish the screen.
     */
    private void saveNoteData(boolean autoSave) {
        String newTitle = binding.etNewTitle.getText().toString();
        String newContent = getEditData();
        String newGroupName = binding.tvNewGroup.getText().toString();
        String newCreateTime = binding.tvNewTime.getText().toString();

        try {
            // The group is found by myGroupName, not by the text shown in tvNewGroup. If no such
            // group exists, nothing is saved.
            MyGroup group = groupDao.queryGroupByName(myGroupName);
            if (group != null) {
                if (newTitle.length() == 0) {
                    if (newContent.length() > cutTitleLength) {
                        newTitle = newContent.substring(0, cutTitleLength);
                    } else if (newContent.length() > 0) {
                        newTitle = newContent;
                    }
                }
                int groupId = group.getId();
                // The video is written only when videoUrl is non-null; removeVideo sets it to "",
                // which is non-null, so that case is written. The movie and the goods are always
                // written, so a removed one (null) is removed from the note too.
                if (videoUrl != null) {
                    note.setVideoPath(videoPath);
                    note.setVideoName(videoName);
                    note.setVideoUrl(videoUrl);
                }
                note.setMovieCover(movieCover);
                note.setMovieId(movieId);
                note.setMovieName(movieName);
                note.setGoodId(goodId);
                note.setGoodName(goodName);
                note.setGoodItemPic(goodItemPic);
                note.setGoodSalePrice(goodSalePrice);
                note.setTitle(newTitle);
                note.setContent(newContent);
                note.setGroupId(groupId);
                note.setGroupName(newGroupName);
                // The cover is the first uploaded image URL; when no image was inserted, the note
                // keeps its previous cover.
                if (insertImagePath.size() > 0) {
                    note.setCover(!TextUtils.isEmpty(insertImagePath.get(0)) ? insertImagePath.get(0) : "");
                }
                note.setType(2);
                note.setBgColor("#FFFFFF");
                note.setIsEncrypt(0);
                // The creation time is reset to now on every save.
                note.setCreateTime(CommonUtil.date2string(new Date()));

                // A new note with both title and body empty is not stored. Otherwise the insert
                // returns the row id, which is kept on note, and flag becomes 1.
                if (flag == 0) {//新笔记
                    if (newTitle.length() == 0 && newContent.length() == 0) {//当标题和内容都为空
                        if (!autoSave) {
                            Toast.makeText(PublishActivity.this, "请输入内容",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {//其他
                        long noteId = noteDao.insertNote(note);
                        note.setId((int) noteId);
                        flag = 1;
                        if (!autoSave) {
                            setResult(Activity.RESULT_OK, new Intent());
                            finish();
                        }
                    }
                } else if (flag == 1) {//打开已存在的note
                    // Only the title, body, group name and time are compared, so a change to only
                    // the video, movie or goods does not count as a change here.
                    if (!newTitle.equals(myTitle)//其中部分数据有修改，才执行更新
                            || !newContent.equals(myContent)
                            || !newGroupName.equals(myGroupName)
                            || !newCreateTime.equals(myNoteTime)) {
                        noteDao.updateNote(note);
                    }
                    if (!autoSave) {
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens Matisse for a single image of the given types. Camera capture follows useCamera, and
     * the result comes back with REQUEST_CODE_CHOOSE.
     */
    private void callGallery(Set<MimeType> mimeTypeSet) {
        Matisse.from(this)
                .choose(mimeTypeSet)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(useCamera)
                .captureStrategy(
                        new CaptureStrategy(true, "com.galvenex.fangjilu.fileprovider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Opens Matisse for a single video with camera capture offered; the result comes back with
     * request code 200.
     */
    private void callGalleryVideo(Set<MimeType> mimeTypeSet) {
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.galvenex.fangjilu.fileprovider"))
                .forResult(200);
    }

    /**
     * Only RESULT_OK with a non-null Intent is handled; any other result, and codes without a
     * branch, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) { //拍照返回

            } else if (requestCode == REQUEST_CODE_CHOOSE) { //相册返回
                insertImagesSync(data);
            } else if (requestCode == 200) { //相册返回 视频
                LogUtils.aTag("videourl", Matisse.obtainResult(data));
                // Two paths are kept: videoUrl is resolved from the content Uri and becomes the
                // upload file, while videoPath is the path Matisse reports, used for frames and
                // the cover name.
                String videoUrl = SDCardUtil.getFilePathFromUri(this, Matisse.obtainResult(data).get(0));
                String videoPath = Matisse.obtainPathResult(data).get(0);
                // The name is the last path segment: /a/b/v.mp4 gives v.mp4.
                String[] split = videoPath.split("/");
                this.videoUrl = videoUrl;
                this.videoPath = videoPath;
                this.videoName = split[split.length - 1];
                // The cover is shown first, then the video area, then the upload starts.
                setVideoCover();
                initMovieData();
                publishVideo();
            } else if (requestCode == 300) { // 电影选择返回
                MovieSearchBean.ListBean bean = (MovieSearchBean.ListBean) data.getSerializableExtra("movie");
                movieCover = bean.getCover();
                movieId = bean.getId();
                movieName = bean.getName();
                initMovieData();
            } else if (requestCode == 400) { //话题添加返回
                String topic = data.getStringExtra("topic");
                // A topic that is already in the list is ignored, so duplicates never appear.
                if (!topicList.contains(topic)) {
                    topicList.add(topic);
                    topicNum++;
                    topicAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 500) { // 商品
                // The picked item goes into the field bean. The local GoodsBean declared below
                // shadows that name, which is why the copy reads this.bean.
                bean = (ActiveBean.ListBean) data.getSerializableExtra("goods");
                goodId = bean.getId();
                goodName = bean.getName();
                goodItemPic = bean.getItemPic();
                goodSalePrice = bean.getSalePrice();
                GoodsBean bean = new GoodsBean();
                bean.setId(this.bean.getId());
                bean.setName(this.bean.getName());
                bean.setItemPic(this.bean.getItemPic());
                bean.setSalePrice(this.bean.getSalePrice());
                goods.clear();
                goods.add(bean);
                initGoodsData();
            }
        }
    }

    /**
     * Grabs the frame closest to time 0, writes it as a quality-100 JPEG next to the video, and
     * shows it as the player's poster. If either the frame or the file cannot be produced, it
     * shows a toast, re-enables publishing and returns.
     */
    private void setVideoCover() {
        Bitmap bitmap = null;
        File imagefile = null;
        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            //生成视频缩略图
            bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (media != null) {
                try {
                    media.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap == null) {
            ToastUtil.showMsg("生成封面失败");
            binding.tvPublish.setEnabled(true);
            return;
        }
        // The cover is written beside the video, with the file's extension replaced by .jpg. For
        // example, /d/v.mp4 and /d/v.3GP become /d/v.jpg.
        String path = videoPath.replaceAll("\\.[^./]*$", "") + ".jpg";
        File file = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            imagefile = file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The bitmap is already written to disk at this point, so its pixel memory can be freed.
        if (bitmap != null) {
            bitmap.recycle();
        }

        if (imagefile == null) {
            ToastUtils.showShort("生成封面失败");
            binding.tvPublish.setEnabled(true);
            return;
        }
        // Disk caching is off so that a cover rewritten at the same path is read again from disk
        // instead of being served from the cache.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.placeholder_video)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        binding.jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(PublishActivity.this)
                .load(imagefile)
                .apply(options)
                .into(binding.jzVideo.posterImageView);
    }

    /**
     * For each picked Uri, decodes the image scaled down to at most the screen size and saves the
     * bitmap to the SD card.
     */
    private void uploadImages(Intent fromData) {
        for (Uri uri : Matisse.obtainResult(fromData)) {
            String path = SDCardUtil.getFilePathFromUri(this, uri);
            Bitmap bitmap = ImageUtils.getSmallBitmap(path, screenWidth, screenHeight);
            SDCardUtil.saveToSdCard(bitmap);
        }
    }

    /**
     * Shows the insert dialog, emits the picked paths from an io thread, and on the main thread
     * compresses and uploads each one.
     */
    private void insertImagesSync(final Intent data) {
        insertDialog.show();

        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        try {
                            binding.etNewContent.measure(0, 0);
                            for (final String imagePath : Matisse.obtainPathResult(data)) {
                                emitter.onNext(imagePath);
                            }
                            emitter.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // This runs once every path has been emitted; the compressions and uploads it
                    // started carry on after the dialog closes.
                    @Override
                    public void onComplete() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subsInsert = d;
                    }

                    // Compresses each picked file with Luban at gear 3, with alpha handling off.
                    // Whichever file is uploaded, the compressed one on success or the original on
                    // failure, ends up in the editor only through uploadImage's success callback.
                    @Override
                    public void onNext(final String imagePath) {
                        final File finalFile = new File(imagePath);
                        Luban.with(PublishActivity.this)
                                .load(finalFile)                                     // 传人要压缩的图片
                                .putGear(3)      // 设定压缩档次
                                .setFocusAlpha(false)                        // 设定开启含有透明通道图片的压缩
                                .setCompressListener(new OnCompressListener() { //设置回调

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // 压缩成功后上传压缩后的图片文件
                                        uploadImage(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // 压缩失败时上传原图
                                        uploadImage(finalFile);
                                    }
                                }).launch();    //启动压缩
                    }
                });
    }

    /**
     * Sends the file as multipart field "file" with type image/jpeg. A response with data adds the
     * returned full URL to insertImagePath and inserts it into the editor. A response without data
     * changes nothing.
     */
    public void uploadImage(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.uploadImage(part, "POST").enqueue(new RequestCallback<HttpResult<UpdateImgResponse>>() {
            @Override
            public void onSuccess(HttpResult<UpdateImgResponse> result) {
                UpdateImgResponse data = result.data;
                if (data != null) {
                    insertImagePath.add(data.getFullUrl());
                    binding.etNewContent.insertImage(data.getFullUrl());
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves a draft without finishing when the app has gone to the background or the screen is
     * locked, so leaving the app keeps the text.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (CommonUtil.isAppOnBackground(getApplicationContext())
                    || CommonUtil.isLockScreeen(getApplicationContext())) {//应用退至后台，自动保存
                saveNoteData(true);
            }
            if (subsLoading != null && subsLoading.isDisposed()) {
                subsLoading.dispose();
            }
            if (subsInsert != null && subsInsert.isDisposed()) {
                subsInsert.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new note is saved only when it has a title or body. A stored note is closed without saving
     * when nothing changed and saved otherwise; saveNoteData(false) finishes the screen itself.
     * Any video upload is cancelled afterwards.
     */
    private void dealwithExit() {
        try {
            String newTitle = binding.etNewTitle.getText().toString();
            String newContent = getEditData();
            String newGroupName = binding.tvNewGroup.getText().toString();
            String newCreateTime = binding.tvNewTime.getText().toString();

            if (flag == 0) {// 新笔记
                if (newTitle.length() > 0 || newContent.length() > 0) {
                    saveNoteData(false);
                }
            } else if (flag == 1) {// 原有笔记，检查是否有修改
                if (newTitle.equals(myTitle)//其中部分数据有修改，才执行更新
                        && newContent.equals(myContent)
                        && newGroupName.equals(myGroupName)
                        && newCreateTime.equals(myNoteTime)) {
                    finish();
                } else {
                    saveNoteData(false);
                }
            }
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels an unfinished video upload before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Only the body is checked. With an empty body the screen closes without asking, even if a
     * title was typed. Otherwise a dialog offers to save a draft (dealwithExit) or to exit, which
     * cancels the upload and finishes.
     */
    @Override
    public void onBackPressed() {
        String title = getEditData().replace("<p>", "").replace("</p>", "");
        if (TextUtils.isEmpty(title)) {
            finish();
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(PublishActivity.this);
        alert.setTitle("提示");
        alert.setMessage("是否保存至草稿箱");
        alert.setCancelable(true);
        alert.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dealwithExit();
            }
        });
        alert.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                release();
                finish();
            }
        });
        alert.create().show();
    }


    /**
     * Dispatches every click target wired in initView. The picker screens answer through
     * onActivityResult with codes 300, 400 and 500.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_film_action: //关联电影界面
                Intent intent = new Intent(this, SearchMediaActivity.class);
                startActivityForResult(intent, 300);
                break;
            case R.id.iv_sharp: //话题
                // At most three topics; the fourth attempt shows a toast and the search screen is
                // not opened.
                if (topicList.size() == 3) {
                    ToastUtil.showMsg("您最多只可选3个话题");
                    return;
                }
                Intent topicIntent = new Intent(this, SearchTopicActivity.class);
                startActivityForResult(topicIntent, 400);
                break;
            case R.id.iv_image_action: //插入图片
                closeSoftKeyInput();
                callGallery(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF));
                break;
            case R.id.iv_video_action: //插入视频
                closeSoftKeyInput();
                callGalleryVideo(MimeType.ofVideo());
                break;
            case R.id.iv_switch: //键盘切换
                closeSoftKeyInput();
                break;
            // The draft list opens and this screen finishes without saving what was typed.
            case R.id.tv_temp: //草稿箱
                Intent draftBoxIntent = new Intent(PublishActivity.this, DraftBoxActivity.class);
                startActivity(draftBoxIntent);
                finish();
                break;
            case R.id.iv_back: //返回
                onBackPressed();
                break;
            case R.id.iv_remove_movie: // 移除电影
                removeMovie();
                break;
            case R.id.iv_remove_video:
                removeVideo();
                break;
            case R.id.iv_goods:
                Intent goodsIntent = new Intent(this, SearchGoodsActivity.class);
                startActivityForResult(goodsIntent, 500);
                break;
            case R.id.iv_remove_good:
                removeGood();
                break;
            case R.id.tv_publish:
                // An empty body blocks publishing: a toast is shown, the cutscene dialog is
                // dismissed and the button is re-enabled.
                if (TextUtils.isEmpty(getEditData())) {
                    ToastUtil.showMsg("请编写一些内容吧");
                    PublishUtils.dismissCutscenes();
                    binding.tvPublish.setEnabled(true);
                    return;
                }
                // publish() runs only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    publish();
                }
                break;
        }
    }

    /**
     * Shows the loading dialog and disables publishing, then builds a first-frame cover the same
     * way setVideoCover does and uploads the video with it. Publishing is enabled again by the
     * upload callbacks or by a failure to build the cover.
     */
    private void publishVideo() {
        PublishUtils.showLoadingDialog();
        binding.tvPublish.setEnabled(false);
        // 生成封面并上传视频与封面
        mVideoTitle = binding.etNewTitle.getText().toString().trim();
        if (TextUtils.isEmpty(videoPath)) return;
        Bitmap bitmap = null;
        File imagefile = null;
        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            //生成视频缩略图
            bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (media != null) {
                try {
                    media.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bitmap == null) {
            ToastUtil.showMsg("生成封面失败");
            binding.tvPublish.setEnabled(true);
            return;
        }
        String path = videoPath.replaceAll("\\.[^./]*$", "") + ".jpg";
        File file = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            imagefile = file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (bitmap != null) {
            bitmap.recycle();
        }
        final File finalImagefile = imagefile;
        if (finalImagefile == null) {
            ToastUtils.showShort("生成封面失败");
            binding.tvPublish.setEnabled(true);
            return;
        }
        Luban.with(PublishActivity.this)
                .load(finalImagefile)                                     // 传人要压缩的图片
                .putGear(3)      // 设定压缩档次
                .setFocusAlpha(false)                        // 设定开启含有透明通道图片的压缩
                .setRenameListener(new OnRenameListener() {
                    // Gives the compressed cover a _c suffix beside the uncompressed one: /d/v.jpg
                    // becomes v_c.jpg.
                    @Override
                    public String rename(String filePath) {
                        int index = filePath.lastIndexOf("/");
                        String path = filePath.substring(index + 1);
                        return path.replace(".jpg", "_c.jpg");
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传压缩后的封面
                        uploadVideoFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原封面
                        uploadVideoFile(finalImagefile);
                    }
                }).launch();    //启动压缩

    }

    /**
     * Creates a new upload strategy titled with the current title text and uploads the file at
     * videoUrl, named videoName, together with the cover. Both callbacks re-enable publishing on
     * the UI thread; only success stores videoId and resultVideoUrl for publish.
     */
    private void uploadVideoFile(File file) {
        //初始化上传策略
        mUploadStrategy = new VideoUploadALiImpl(binding.etNewTitle.getText().toString());
        VideoUploadBean videoUploadBean = new VideoUploadBean(new File(videoUrl), videoName, file);
        mUploadStrategy.upload(videoUploadBean, new VideoUploadCallback() {
            @Override
            public void onSuccess(VideoUploadBean bean, UploadVideoBean responseBean) {
                videoId = responseBean.getVideoId();
                resultVideoUrl = bean.getResultVideoUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvPublish.setEnabled(true);
                        PublishUtils.dismissCutscenes();
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvPublish.setEnabled(true);
                        PublishUtils.dismissCutscenes();
                    }
                });
            }
        });
    }

    /**
     * Builds the request map and posts it. A movie review needs a star rating and gets postType 3,
     * with the score sent as twice the rating (3.5 stars gives 7.0). Any other post gets postType
     * 2 and carries the uploaded video id and URL when a video path is set.
     */
    private void publish() {
        String title = binding.etNewTitle.getText().toString();
        String content = getEditData();
        // The body is wrapped in one paragraph: hi<img src="p.jpg"/> is sent as <p>hi<img
        // src="p.jpg"/></p>.
        content = "<p>" + content + "</p>";
        binding.tvPublish.setEnabled(true);
        HashMap<String, Object> data = new HashMap<>();
        if (!TextUtils.isEmpty(movieId)) {
            data.put("movieId", movieId);
            if (binding.rbScore.getRating() == 0) {
                ToastUtil.showMsg("请评分");
                PublishUtils.dismissCutscenes();
                return;
            }
            data.put("movieScore", binding.rbScore.getRating() * 2);
            data.put("postType", 3);
        } else {
            if (!TextUtils.isEmpty(videoPath)) {
                data.put("videoId", videoId);
                data.put("videoUrl", resultVideoUrl);
            }
            data.put("postType", 2);
        }

        data.put("action", 1);
        data.put("content", content);
        data.put("title", title);
        data.put("topicList", topicList);
        data.put("items", goods);

        // On success, a note that was opened from storage (flag 1) is deleted because it is now
        // published. The PublishEvent lets other screens react before this one finishes.
        HttpManager.getInstance().SERVICE.publish(data).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                PublishUtils.dismissCutscenes();
                ToastUtil.showMsg("发布成功");
                if (flag == 1) {// 打开已存在的note
                    noteDao.deleteNote(note.getId());
                }
                EventBus.getDefault().post(new PublishEvent());
                finish();
            }

            @Override
            public void onFailure(Call<HttpResult> call, Throwable t) {
                PublishUtils.dismissCutscenes();
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Nulls the movie fields so that initMovieData, saveNoteData and publish treat the post as
     * having no movie, then hides the area.
     */
    private void removeMovie() {
        movieId = null;
        movieName = null;
        movieCover = null;
        binding.rlMovieArea.setVisibility(View.GONE);
        binding.ivFilmAction.setImageResource(R.mipmap.icon_chose_video);
    }

    /**
     * Clears the goods fields and list, so publish sends an empty items list and saveNoteData
     * stores null goods fields.
     */
    private void removeGood() {
        goodId = null;
        goodName = null;
        goodItemPic = null;
        goodSalePrice = null;
        goods.clear();
        binding.rlGoodsArea.setVisibility(View.GONE);
        binding.ivGoods.setImageResource(R.mipmap.icon_goods);
    }

    /**
     * Clears the video fields and the upload results so that publish sends no video, then stops
     * playback and hides the area.
     */
    private void removeVideo() {
        videoUrl = "";
        videoPath = "";
        videoId = null;
        resultVideoUrl = null;
        // The upload is cancelled, so its callback won't enable publishing again.
        release();
        binding.tvPublish.setEnabled(true);
        JzvdStd.releaseAllVideos();
        binding.rlVideoArea.setVisibility(View.GONE);
        binding.ivVideoAction.setImageResource(R.mipmap.icon_take_video);
    }

    /**
     * Cancels the current upload, if any, and forgets it; calling it again with nothing pending
     * does nothing.
     */
    public void release() {
        if (mUploadStrategy != null) {
            mUploadStrategy.cancel();
        }
        mUploadStrategy = null;
    }

    /**
     * Requests an upload address for videoName with a fixed title, using the same loading dialog
     * and callback classes as the other requests.
     */
    private void getUploadAddress() {
        NetworkUtils.showLoadingDialog();
        HashMap<String, Object> data = new HashMap<>();
        data.put("fileName", videoName);
        data.put("title", "放纪录用户视频");
        // 显示加载框并发送请求
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getUploadAddress(data).enqueue(new RequestCallback<HttpResult<UploadVideoBean>>() {
            @Override
            public void onSuccess(HttpResult<UploadVideoBean> result) {
                UploadVideoBean data = result.data;
            }
        });
    }

    // 授权回调
    @NeedsPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void needPermissionsImage() {
        // Both camera and storage were granted, so the image picker can offer a camera capture.
        useCamera = true;
    }

    /**
     * Continues the request at once without showing any explanation first.
     */
    @OnShowRationale({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void onShowRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * Turns capture off and opens this app's system settings page so the user can grant the
     * permissions there; onActivityResult has no branch for request code 1011.
     */
    @OnNeverAskAgain({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    void onNeverAskAgain() {
        useCamera = false;
        ToastUtil.showMsg("请打开相机权限");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent,1011);
    }

    /**
     * A denial just turns capture off; the image picker still works, but without the camera.
     */
    @OnPermissionDenied({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void onPermissionDenied() {
        useCamera = false;
    }

    /**
     * Forwarding is required so the generated dispatcher can call the annotated grant, denial or
     * never-ask-again method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Returning true shows an options menu, but no items are added to it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}

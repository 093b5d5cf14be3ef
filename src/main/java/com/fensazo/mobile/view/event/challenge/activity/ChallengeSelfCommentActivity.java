/*
 * Lets the user write a comment or reply on a resource, attach up to six images and post it.
 * initView reads the resource id, resource type and optional reply target from the launching
 * intent, and initData builds a three-column image grid over imgList. In imgList, an empty string
 * stands for the "add" tile. Tapping that tile opens the picker through photoPicker, and
 * onActivityResult compresses the chosen files and appends their paths. Publishing runs
 * startComment, then uploadImages when images are attached, then replyComment, which posts the
 * text with the returned image URLs and finishes with a result on success.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FileUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeCommentPicEntity;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeSelfCommentPicAdapter;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * describe：书籍评论发布界面
 */
public class ChallengeSelfCommentActivity extends BaseActivity {

    /**
     * 评论参数//资源类型
     */
    private static final String EXTRA_RESOURCE_TYPE = "resourceType";

    /**
     * 评论参数//资源id
     */
    private static final String EXTRA_RESOURCE_ID = "resourceId";

    /**
     * 评论参数//被回复的评论信息
     */
    private static final String EXTRA_REPLAY_INFO = "replyInfo";

    /**
     * 请求码与结果码
     */
    private static final int REQ_PIC_CODE = 1;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_complete)
    TextView tv_complete;

    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * 选择图片网格布局
     */
    @BindView(R.id.clv_trends)
    RecyclerView clv_trends;

    /**
     * 可以选择多少张图片
     */
    private static final int pic_count = 6;

    /**
     * Reads imgList directly, so each change to that list here is followed by
     * notifyDataSetChanged.
     */
    private ChallengeSelfCommentPicAdapter picAdapter;

    /**
     * 发表按钮
     */
    @BindView(R.id.rl_complete)
    RelativeLayout rl_complete;

    /**
     * Created on the first publish attempt and reused; it is dismissed on success, on either
     * request failure and on the login redirect.
     */
    private LoadingDialog loadingDialog;

    /**
     * 当前回复对象
     */
    private BookReplyInfo replyInfo;


    private String resourceId;

    private String resourceType;

    /**
     * Holds compressed file paths in pick order, followed by one "" add slot while fewer than six
     * images are held; with six images there is no slot.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_complete.setText("发表");
        // All three extras come from startForResult; replyInfo is null for a top-level comment.
        resourceId = getIntent().getStringExtra(EXTRA_RESOURCE_ID);
        resourceType = getIntent().getStringExtra(EXTRA_RESOURCE_TYPE);
        replyInfo = (BookReplyInfo) getIntent().getSerializableExtra(EXTRA_REPLAY_INFO);
        // Type "4" shows 留言; "3", "7", any other value and a null type all show 评论, because equals
        // is called on the constant.
        if (String.valueOf(3).equals(resourceType))
            tv_title.setText("评论");
        else if (String.valueOf(4).equals(resourceType))
            tv_title.setText("留言");
        else if ("7".equalsIgnoreCase(resourceType)) {
            tv_title.setText("评论");
        } else {
            tv_title.setText("评论");
        }

        if (null == replyInfo) {
            et_content.setHint("说说你的看法...");
        } else {
            // Uses the replied comment's author name so the user sees who the reply goes to.
            et_content.setHint("回复 " + replyInfo.getFromUserName() + " 的评论...");
        }
    }

    @Override
    protected void initData() {
        // Seeds the add slot so the grid shows one tappable tile before any image is chosen.
        imgList.add("");
        picAdapter = new ChallengeSelfCommentPicAdapter(imgList, this, pic_count);
        // Three columns, so the six slots fill two rows.
        clv_trends.setLayoutManager(new GridLayoutManager(ChallengeSelfCommentActivity.this, 3));
        clv_trends.setAdapter(picAdapter);

        picAdapter.setOnItemClickListener(new ChallengeSelfCommentPicAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Deleting from a full list leaves no add slot, so one is re-added; for
                        // example, deleting from 6 images leaves 5 paths plus "".
                        imgList.remove(position);
                        if (!imgList.contains("")) {
                            imgList.add("");
                        }
                        picAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_push_img:
                        // Only the add slot holds an empty string, so this branch opens the picker
                        // and the other branch previews an image.
                        if (StringUtils.isEmpty(imgList.get(position))) {
                            // The add slot is counted in size, hence the +1; for example, 2 images
                            // plus the slot gives size 3, so 6 - 3 + 1 = 4 more may be picked.
                            int reqCount = pic_count - imgList.size() + 1;
                            photoPicker(reqCount);
                        } else {
                            Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                            ArrayList<String> list = new ArrayList<>();
                            //图片全满的时候
                            if (imgList.size() == pic_count && !StringUtils.isEmpty(imgList.get(imgList.size() - 1))) {
                                list.addAll(imgList.subList(0, imgList.size()));
                            } else {
                                list.addAll(imgList.subList(0, imgList.size() - 1));
                            }
                            // The tapped position is the starting image in the preview, which
                            // matches because paths come before the slot.
                            intent.putExtra("index", position);
                            intent.putStringArrayListExtra("imgList", list);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_complete, R.id.rl_back})
    protected void Onclick(View v) {
        switch (v.getId()) {
            //发布
            case R.id.rl_complete:
                startComment();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 开始发表
     */
    private void startComment() {
        // Text is required even when images are attached.
        if (StringUtils.isEmpty(et_content.getText().toString())) {
            ToastUtils.showSingleToast("请输入一点内容哟~");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // A size above 1 means at least one real path, since an image-free list holds only the add
        // slot.
        if (imgList.size() > 1) {
            uploadImages();
        } else {
            //上传评论
            replyComment(et_content.getText().toString(), new ArrayList<String>());
        }
    }

    /**
     * 上传图片
     */
    private void uploadImages() {

        // Removes the placeholder so that only file paths are uploaded. The add slot is put back
        // if the upload fails.
        imgList.remove("");

        // Sends the remaining paths as multiple files under the form name comment_jpg_png; the
        // JSON body is an empty map.
        new HttpRequest<ChallengeCommentPicEntity>() {

            /**
             * 使用json创建数据
             *
             * @return json
             */
            @Override
            public String createJson() {
                Map<String, String> params = new HashMap<>();
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ChallengeCommentPicEntity entity) {
                super.onSuccess(entity);
                //上传评论
                replyComment(et_content.getText().toString(), entity.getData());
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                loadingDialog.dismiss();
                // Puts the add slot back only when there is room for it and it is not already
                // present, then refreshes the grid.
                if (imgList.size() < pic_count && !imgList.contains("")) {
                    imgList.add("");
                    picAdapter.notifyDataSetChanged();
                }
            }

        }.startMultiFile(ChallengeService.class, "uploadCommentImage", "comment_jpg_png", imgList);
    }

    /**
     * 回复（跳转）
     *
     * @param activity 活动
     */
    public static void startForResult(Activity activity, String resourceId, String resourceType, BookReplyInfo replyInfo) {
        Intent intent = new Intent(activity, ChallengeSelfCommentActivity.class);
        intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
        intent.putExtra(EXTRA_REPLAY_INFO, replyInfo);
        intent.putExtra(EXTRA_RESOURCE_TYPE, resourceType);
        // The request code is REQ_PIC_CODE (1), and replyComment's onSuccess also sets 1 as the
        // result code, so callers can check either value.
        activity.startActivityForResult(intent, REQ_PIC_CODE);
    }

    /**
     * 回复（跳转）
     *
     * @param fragment Fragment
     */
    public static void startForResult(Fragment fragment, String resourceId, String resourceType, BookReplyInfo replyInfo) {
        Intent intent = new Intent(fragment.getContext(), ChallengeSelfCommentActivity.class);
        intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
        intent.putExtra(EXTRA_REPLAY_INFO, replyInfo);
        intent.putExtra(EXTRA_RESOURCE_TYPE, resourceType);
        // Same launch as the Activity overload, but the result is delivered to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, REQ_PIC_CODE);
    }

    /**
     * 选择图片
     */
    private void photoPicker(int reqCount) {
        //设置图片加载器
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Glide draws the picker thumbnails; the loader is registered again on every
                // picker launch.
                Glide.with(context).load(path).into(imageView);
            }
        });
        //配置选择器
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(ContextCompat.getColor(this, R.color.color_F8E152))
                .backResId(R.mipmap.ic_arrow_white_left)
                .title("图片")
                .titleColor(ContextCompat.getColor(this, R.color.color_333333))
                .titleBgColor(ContextCompat.getColor(this, R.color.color_F8E152))
                .cropSize(1, 1, 200, 200)
                .needCamera(false)
                .maxNum(reqCount)
                .build();
        //跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQ_PIC_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // This code is shared with startForResult, but only the picker is started from this
            // activity with it.
            case REQ_PIC_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    //对获取的图片进行压缩
                    List<String> picList = data.getStringArrayListExtra("result");
                    // Returns when the picker came back with no selection, leaving the list
                    // unchanged.
                    if (picList == null || picList.isEmpty()) {
                        return;
                    }
                    // Luban compresses each picked file into the app picture folder; ignoreBy(100)
                    // makes it skip files smaller than 100 KB.
                    Luban.with(this)
                            .load(picList)
                            .ignoreBy(100)
                            .setTargetDir(FileUtils.getPicDir())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Runs once per compressed file, so each image is appended
                                    // separately.
                                    MyLog.e("zip path ==" + file.getAbsolutePath());

                                    // The slot is removed, the path appended and the slot re-added
                                    // if there is room; for example, 4 paths plus "" becomes 5
                                    // paths plus "".
                                    imgList.remove("");

                                    imgList.add(file.getAbsolutePath());
                                    if (imgList.size() < 6)
                                        imgList.add("");

                                    picAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed file is simply not added; the user must pick it
                                    // again.
                                    ToastUtils.showSingleToast("图片处理错误，请重新选择");
                                }
                            }).launch();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_challenge_self_comment;
    }

    /**
     * 回复评论
     *
     * @param comment 评论内容
     */
    private void replyComment(final String comment, List<String> imgUrlList) {
        // Posting needs a logged-in user; without one the login screen opens, and any images
        // already uploaded are not used.
        if (null == AppCache.getUserEntity()) {
            ToastUtils.showSingleToast("尚未登录，请登录！");
            SignInActivity.start(this);
            loadingDialog.dismiss();
            return;
        }
        // Wraps each URL as {"pic_url": url}, the element shape expected in image_list.
        final List<Map<String, String>> imageUrl = new ArrayList<>();
        for (String url : imgUrlList){
            Map<String, String> map = new HashMap<>();
            map.put("pic_url", url);
            imageUrl.add(map);
        }
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // A reply is addressed to the author of the replied comment; a top-level comment
                // sends an empty to_user_id.
                if (null != replyInfo){
                    params.put("to_user_id", replyInfo.getFromUserId());
                } else {
                    params.put("to_user_id", "");
                }
                params.put("resource_type", resourceType);
                params.put("comment", comment);
                params.put("resource_id", resourceId);
                // image_list is serialized to a string before the outer map is, so the body
                // carries it as an escaped JSON string rather than a nested array.
                params.put("image_list", JSON.toJSONString(imageUrl));
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                // Signals a successful post to the screen that launched this one, which can then
                // refresh its comments.
                setResult(REQ_PIC_CODE);
                loadingDialog.dismiss();
                finish();
                ToastUtils.showSingleToast(entity.getMessage());
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                // Re-enables publishing so the user can retry after a failure.
                rl_complete.setClickable(true);
                loadingDialog.dismiss();
                ToastUtils.showSingleToast("发表失败咯,再试一下吧~");
            }

        }.start(HomeService.class, "replyBookComment");
        // Disables the publish button once the request is started, so further taps send nothing
        // until onFail enables it again.
        rl_complete.setClickable(false);

    }
}

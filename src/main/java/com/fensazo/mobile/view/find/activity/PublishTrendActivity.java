/*
 * Lets the user write a trend with up to six pictures and publish it for the resource whose id
 * arrives in the launching intent. imgList drives the picture grid: it holds the picked file paths
 * plus, while there is room, one empty-string placeholder at the end that opens the picker when
 * tapped. Picked images come back in onActivityResult, are compressed with Luban and are added to
 * imgList one file at a time. publish either sends the text straight away, or first uploads the
 * pictures with uploadImgs and then passes the returned URLs to sendComment. A successful
 * sendComment sets RESULT_OK and finishes.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FileUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeCommentPicEntity;
import com.fensazo.mobile.view.event.challenge.activity.ImageBrowseActivity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeSelfCommentPicAdapter;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishTrendActivity extends BaseActivity {

    @BindView(R.id.trend_pic_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.trend_content)
    EditText mEditText;


    /**
     * Request code the launching fragment sees when this activity finishes; only a successful
     * publish sets RESULT_OK.
     */
    public static final int REQ_CODE = 16;
    private static final int REQ_PIC_CODE = 1;
    private static final int PIC_COUNT = 6;

    /**
     * The empty-string placeholder, when present, is always the last entry; the code below relies
     * on that to slice it off.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private int resourceId;
    private ChallengeSelfCommentPicAdapter picAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_public_trends;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts with only the placeholder, so the grid first shows a single add cell.
        imgList.add("");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        picAdapter = new ChallengeSelfCommentPicAdapter(imgList, this, PIC_COUNT);
        mRecyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener((view, pos) -> {
            switch (view.getId()){
                case R.id.iv_push_img:
                    if(StringUtils.isEmpty(imgList.get(pos))){
                        // Free slots are PIC_COUNT minus the real pictures; for example, two
                        // pictures plus the placeholder give 6 - 3 + 1 = 4.
                        photoPicker(PIC_COUNT-imgList.size()+1);
                    }else {
                        Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                        ArrayList<String> data = new ArrayList<>();
                        // A full list has no placeholder, so all six paths are shown; otherwise
                        // the trailing placeholder is dropped before browsing.
                        if(imgList.size()==PIC_COUNT && !StringUtils.isEmpty(imgList.get(imgList.size()-1))){
                            data.addAll(imgList.subList(0,imgList.size()));
                        }else {
                            data.addAll(imgList.subList(0,imgList.size()-1));
                        }
                        intent.putExtra("index", pos);
                        intent.putStringArrayListExtra("imgList", data);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_delete:
                    imgList.remove(pos);
                    // Deleting from a full list leaves no placeholder, so one is appended to bring
                    // back the add cell.
                    if(!imgList.contains("")){
                        imgList.add("");
                    }
                    picAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing.
        resourceId = getIntent().getIntExtra("resourceId", 0);
    }

    public static void start(Fragment fragment, Context context, int resourceId){
        Intent intent = new Intent(context, PublishTrendActivity.class);
        intent.putExtra("resourceId", resourceId);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    @OnClick(R.id.trends_publish)
    void publish(){
        // The trimmed text is used only for the emptiness check; the untrimmed text is what gets
        // sent.
        String content = mEditText.getText().toString();
        if(TextUtils.isEmpty(mEditText.getText().toString().trim())){
            ToastUtils.showSingleToast("请输入您想要评论的内容");
            return;
        }
        ArrayList<String> paths = new ArrayList<>(imgList);
        // remove(Object) drops the placeholder, leaving only real picture paths to decide between
        // a direct send and an upload first.
        paths.remove("");
        if(paths.isEmpty()){
            sendComment(content, new ArrayList<>());
        }else {
            uploadImgs(content);
        }
    }

    private void photoPicker(int count) {
        // The picker's image loader is set on every call and loads thumbnails through Glide.
        ISNav.getInstance().init((context, path, imageView) -> Glide.with(context).load(path).into(imageView));

        // maxNum caps the selection at the number of free slots computed by the caller.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(getResources().getColor(R.color.color_F8E152))
                .backResId(R.mipmap.ic_arrow_white_left)
                .title("图片")
                .titleColor(getResources().getColor(R.color.color_333333))
                .titleBgColor(getResources().getColor(R.color.color_F8E152))
                .cropSize(1, 1, 200, 200)
                .needCamera(false)
                .maxNum(count)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQ_PIC_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results that carry data are handled here.
        if(requestCode==REQ_PIC_CODE && resultCode==RESULT_OK && data!=null){
            List<String> pathList = data.getStringArrayListExtra("result");
            if(pathList==null||pathList.isEmpty()){
                return;
            }
            // Luban compresses the picked files into the picture directory and calls onSuccess
            // once per file, so the grid grows one picture at a time; files below the ignoreBy
            // threshold are left uncompressed.
            Luban.with(PublishTrendActivity.this)
                    .load(pathList)
                    .ignoreBy(100)//可忽略的体积
                    .setTargetDir(FileUtils.getPicDir())//压缩路径
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            MyLog.e("zip path ==" + file.getAbsolutePath());
                            // Takes the placeholder off, appends the new path, then re-adds the
                            // placeholder only while under PIC_COUNT; for example, with five
                            // pictures the sixth fills the grid and no add cell remains.
                            imgList.remove("");
                            imgList.add(file.getAbsolutePath());
                            if(imgList.size()< PIC_COUNT){
                                imgList.add("");
                            }
                            picAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showSingleToast("图片处理错误，请重新选择");
                        }
                    }).launch();
        }
    }

    /**
     * Uploads the real picture paths as the image_list multipart field; the response's data list
     * of URLs goes straight to sendComment, so publishing happens only after the upload succeeds.
     */
    private void uploadImgs(String content){
        ArrayList<String> paths = new ArrayList<>(imgList);
        if(!paths.isEmpty()){
            paths.remove("");
        }
        new HttpRequest<ChallengeCommentPicEntity>(){

            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(ChallengeCommentPicEntity challengeCommentPicEntity) {
                sendComment(content, challengeCommentPicEntity.getData());
            }

            @Override
            protected void onFail(int code, String err, BaseEntity baseEntity) {
                super.onFail(code, err, baseEntity);
            }
        }.startMultiFile(OrganizeService.class, "uploadTrendImg", "image_list",paths);
    }

    /**
     * Wraps each URL as a pic_url map and sends image_list as a JSON string nested inside the JSON
     * body; for example, one URL u becomes the string [{"pic_url":"u"}].
     */
    private void sendComment(String content, List<String> data){
        List<Map<String,Object>> imageUrl = new ArrayList<>();
        for(String url : data){
            Map<String,Object> map = new HashMap<>();
            map.put("pic_url", url);
            imageUrl.add(map);
        }

        new HttpRequest(){

            @Override
            public String createJson() {
                Map<String,Object> map = new HashMap<>();
                map.put("resource_type", 8);
                map.put("resource_id", resourceId);
                map.put("title", "");
                map.put("content", content);
                map.put("image_list", JSON.toJSONString(imageUrl));
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BaseEntity o) {
                ToastUtils.showSingleToast("发布成功");
                // The launching fragment then receives RESULT_OK together with REQ_CODE.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFail(int code, String err, BaseEntity baseEntity) {
                super.onFail(code, err, baseEntity);
            }
        }.start(OrganizeService.class, "publishTrend");
    }
}

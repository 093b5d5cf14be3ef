/*
 * Lets the user apply to create a reading club: a name and a description, limited by
 * InputFilterLength to 24 and 400, plus an optional icon picked with ImageSelector. Picking an
 * icon uploads it at once and keeps the returned URL in icnUrl. commit then sends avatar, name and
 * description to createOrg and, on success, opens the detail page for the id that comes back. A
 * LoadingDialog covers each request and is dismissed in both the success and failure callbacks.
 */
package com.fensazo.mobile.view.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.InputFilterLength;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.home.ImageUrlEntity;
import com.fensazo.mobile.view.find.dialog.OrgLimitDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建读书会申请
 */

public class CreateOrgActivity extends BaseActivity {

    @BindView(R.id.org_create_icon)
    ImageView mImageView;
    @BindView(R.id.org_create_name)
    EditText nameEditText;
    @BindView(R.id.org_create_desc)
    EditText descEditText;
    private LoadingDialog loadingDialog;
    /**
     * Stays empty until an upload succeeds. commit sends whatever it holds as avatar, so a club
     * created without picking an icon sends an empty string.
     */
    private String icnUrl = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_create_org;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

        nameEditText.setFilters(new InputFilter[]{new InputFilterLength(24)});
        descEditText.setFilters(new InputFilter[]{new InputFilterLength(400)});
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateOrgActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.org_create_commit)
    void commit() {
        // Only the name is required. It is checked after trimming, so all-space input is rejected,
        // but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            ToastUtils.showSingleToast("请输入读书会名称");
            return;
        }
        loadingDialog.show();
        // The text is captured in finals here, so createJson sends the values as they were at the
        // tap.
        final String name = nameEditText.getText().toString();
        final String desc = descEditText.getText().toString();
        HttpRequest<BaseWithIdEntity> request = new HttpRequest<BaseWithIdEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("avatar", icnUrl);
                map.put("name", name);
                map.put("description", desc);
                return JSON.toJSONString(map);
            }


            @Override
            protected void onSuccess(BaseWithIdEntity response) {
                loadingDialog.dismiss();
                ToastUtils.showSingleToast("提交成功");
                // The activity finishes before OrgDetailActivity is started through mContext.
                // getData holds the new id as a string, and a non-numeric value makes parseInt
                // throw.
                finish();
                OrgDetailActivity.start(mContext, Integer.parseInt(response.getData()));
            }

            @Override
            protected void onFail(int targetId, String desc, BaseEntity response) {
                // -3107: 读书会创建数量已达上限
                if (targetId == -3107) {
                    OrgLimitDialog.show(CreateOrgActivity.this);
                } else {
                    super.onFail(targetId, desc, response);
                }
                // Runs on both branches, so the loading dialog closes whether or not the limit
                // dialog appears.
                loadingDialog.dismiss();
            }
        };
        request.start(OrganizeService.class, "createOrg");

    }

    @OnClick(R.id.org_create_icon)
    void changeIcon() {
        // Passing 1 limits the picker to a single image.
        photoPicker(1);
    }


    /**
     * maxCount goes to mutiSelectMaxSize, and photos taken with the camera are stored under the
     * configured filePath.
     */
    private void photoPicker(int maxCount) {
        ImageConfig imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.theme_color))
                .titleBgColor(getResources().getColor(R.color.theme_color))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                // 最多可选图片数
                .mutiSelectMaxSize(maxCount)
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();

        ImageSelector.open(this, imageConfig); // 开启图片选择器
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request code is 1002, with RESULT_OK and data present, is handled.
        // The picked paths come in the select_result list extra; only the first is uploaded, and
        // an empty list uploads nothing.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList.size() > 0) {
                uploadImage(pathList.get(0));
            }
        }
    }

    private void uploadImage(String path) {
        loadingDialog.show();
        HttpRequest<ImageUrlEntity> request = new HttpRequest<ImageUrlEntity>() {
            @Override
            public String createJson() {
                // Defers to the base body; the image itself travels as a multipart part.
                return super.createJson();
            }

            @Override
            protected void onSuccess(ImageUrlEntity response) {
                // The returned URL becomes icnUrl and is drawn as a circular image in the icon
                // view.
                icnUrl = response.getData();
                ImageLoader.getInstance().displayCricleImage(
                        mContext, icnUrl, mImageView);
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int targetId, String desc, BaseEntity response) {
                super.onFail(targetId, desc, response);
                loadingDialog.dismiss();
            }
        };
        // The part key file and its path are paired by array index for startFile.
        String[] partKeys = {"file"};
        String[] filePaths = {path};
        request.startFile(OrganizeService.class, "uploadImg",
                partKeys, filePaths);
    }


    /**
     * Adapts Glide to the image selector's loader interface, so picker thumbnails load
     * centre-cropped with a placeholder.
     */
    public class GlideLoader implements com.yancy.imageselector.ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .placeholder(R.mipmap.imageselector_photo)
                    .centerCrop()
                    .into(imageView);
        }
    }
}

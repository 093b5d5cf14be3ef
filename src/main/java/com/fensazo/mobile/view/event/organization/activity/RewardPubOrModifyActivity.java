/*
 * Lets a user publish a new reward item or edit an existing one by entering a name, a price in
 * yuan and a description, and attaching up to six photos. When it is launched with a UProductI
 * extra, the form is prefilled and saving updates that item; without one, saving publishes a new
 * item. The pics list backs the photo grid and ends with an empty-string entry that acts as the
 * add slot while fewer than six photos are attached; the click handlers and the picker result keep
 * that slot last. Saving uploads any new photos first, then sends one JSON request and returns
 * RESULT_OK to the caller.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.InputFilterCash;
import com.fensazo.mobile.common.utils.PictureSelectUtil;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.UProductI;
import com.fensazo.mobile.view.event.challenge.activity.ImageBrowseActivity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeSelfCommentPicAdapter;
import com.fensazo.mobile.view.event.organization.entity.ImgUpload;
import com.fensazo.mobile.view.event.organization.entity.PicEntity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardPubOrModifyActivity extends BaseActivity {

    /**
     * Request code for the photo picker; onActivityResult matches it to accept the chosen images.
     */
    private static final int REQ_PHOTO_PICKER = 1;

    /**
     * Upper bound on photos, used both for whether an add slot exists and for how many the picker
     * may return.
     */
    private static final int MAX_PIC_NUM = 6;

    /**
     * Intent key shared by the three-argument starter and initView; a product under it switches
     * the screen into edit mode.
     */
    private static final String EXTRA_PRODUCT = "extraProduct";

    @BindView(R.id.reward_pm_tool_bar)
    NewToolBar mNewToolBar;
    @BindView(R.id.reward_pm_name)
    EditText nameEditText;
    @BindView(R.id.reward_pm_price)
    EditText priceEditText;
    @BindView(R.id.reward_pm_intro)
    EditText introEditText;
    @BindView(R.id.reward_pm_pics)
    RecyclerView mRecyclerView;

    private ChallengeSelfCommentPicAdapter challengeSelfCommentPicAdapter;

    /**
     * Photo paths or URLs shown in the grid, plus at most one "" entry that serves as the add
     * slot.
     */
    private List<String> pics = new ArrayList<>();

    LoadingDialog mLoadingDialog;

    /**
     * Product being edited, or null when publishing a new one; it decides whether an id is sent
     * and which endpoint is called.
     */
    UProductI currentUProduct;

    @Override
    protected int getLayout() {
        return R.layout.activity_pubic_modify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        currentUProduct = (UProductI) getIntent().getSerializableExtra(EXTRA_PRODUCT);
        if (currentUProduct != null) {

            nameEditText.setText(currentUProduct.getName());
            // The price is held in fen and shown here as yuan text, so the save path's ×100
            // conversion turns it back into the same amount.
            priceEditText.setText(StringUtils.parseFenToYuan(currentUProduct.getPrice()));
            introEditText.setText(currentUProduct.getDetail());

            if (currentUProduct.getImgList() != null && !currentUProduct.getImgList().isEmpty()) {
                // Product images are converted with ImgUpload so they join the same list as newly
                // picked photos.
                pics.addAll(ImgUpload.getImgFromProduct(currentUProduct.getImgList()));
            }

        }
        mNewToolBar.setRightOnClickListener(v -> {
            // The add slot counts as one entry, so a size of one or less means no real photo is
            // attached yet.
            if (pics.size() <= 1) {
                ToastUtils.showSingleToast("请至少上传一张实物照片");
            } else {
                rewardPublic();
            }
        });

        // Restricts what can be typed as the price, which rewardPublic later parses with
        // Double.valueOf.
        priceEditText.setFilters(new InputFilter[]{new InputFilterCash()});
    }

    @Override
    protected void initData() {

        // The add slot is appended only when there is room; a product that already has six images
        // gets no slot, so the picker cannot be opened.
        if (pics.size() < MAX_PIC_NUM) {
            pics.add("");
        }
        mLoadingDialog = new LoadingDialog(this);
        //初始化recyclerview
        challengeSelfCommentPicAdapter = new ChallengeSelfCommentPicAdapter(pics, this, MAX_PIC_NUM);
        mRecyclerView.setAdapter(challengeSelfCommentPicAdapter);


        challengeSelfCommentPicAdapter.setOnItemClickListener((view, position) -> {

            switch (view.getId()) {
                case R.id.iv_push_img:
                    // An empty entry is the add slot.
                    if (StringUtils.isEmpty(pics.get(position))) {//如果点击的是加号
                        int selectNum = 0;
                        if (pics.contains("")) {
                            // The remaining room counts the slot itself as free: with two photos
                            // plus the slot, the size is 3, so 6 + 1 - 3 = 4 more can be picked.
                            selectNum = MAX_PIC_NUM + 1 - pics.size();//算出剩余可选择图片数量
                        }

                        PictureSelectUtil.selectPicture(true, false, selectNum, this, REQ_PHOTO_PICKER);

                    } else {//点击查看大图
                        Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                        ArrayList<String> strings = new ArrayList<>();

                        // The trailing add slot is dropped before browsing, unless the list is six
                        // real photos with no slot, in which case every entry is passed.
                        if (pics.size() == 6 && !StringUtils.isEmpty(pics.get(pics.size() - 1))) {
                            strings.addAll(pics.subList(0, pics.size()));
                        } else {
                            strings.addAll(pics.subList(0, pics.size() - 1));
                        }

                        // The clicked position matches the browse list because the slot is always
                        // last.
                        intent.putExtra("index", position);
                        intent.putStringArrayListExtra("imgList", strings);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_delete:
                    // After a removal, a previously full list has no slot, so one is re-added; for
                    // example, deleting from six photos leaves five plus the slot.
                    pics.remove(position);
                    if (!pics.contains("")) {// 添加最后一张空图片
                        pics.add("");
                    }

                    challengeSelfCommentPicAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Opens the form in publish mode without asking for a result.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, RewardPubOrModifyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form in publish mode; after a successful save the caller gets RESULT_OK under
     * reqModify.
     */
    public static void startActivityForResult(Activity activity, int reqModify) {

        Intent intent = new Intent(activity, RewardPubOrModifyActivity.class);
        activity.startActivityForResult(intent, reqModify);

    }

    /**
     * Opens the form in edit mode for uProductI, which initView reads back under EXTRA_PRODUCT.
     */
    public static void startActivityForResult(Activity activity, int reqCode, UProductI uProductI) {

        Intent intent = new Intent(activity, RewardPubOrModifyActivity.class);
        intent.putExtra(EXTRA_PRODUCT, uProductI);
        activity.startActivityForResult(intent, reqCode);
    }


    /**
     * 发布或修改
     */
    public void rewardPublic() {

        // The name must be non-blank after trimming, while the price is only checked for being
        // empty before the photos are uploaded and the item is sent.
        final String name = nameEditText.getText().toString();
        final String detail = introEditText.getText().toString();
        final String price = priceEditText.getText().toString();

        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showSingleToast("名字不能为空");
            return;
        }

        if (TextUtils.isEmpty(price)) {
            ToastUtils.showSingleToast("请输入物品价值");
            return;
        }

        // ImgUpload splits pics into photos still to be uploaded and URLs that can be sent as they
        // are.
        List<String> notUploadPic = ImgUpload.findNotUploadPic(pics);
        final List<String> uploadedPics = ImgUpload.findUploadedPic(pics);


        // The dialog stays up through upload and request; each exit below dismisses it: no usable
        // images, success or failure.
        mLoadingDialog.show();
        ImgUpload.zipImgAndUpload(this, notUploadPic, strings -> {

            // URLs returned by the upload are appended after the already uploaded ones, so an
            // edited item keeps its existing images first.
            if (strings != null && !strings.isEmpty()) {
                uploadedPics.addAll(strings);
            }

            // If neither existing nor new uploads yield an image, no request is sent.
            if (uploadedPics.isEmpty()) {
                ToastUtils.showSingleToast("请先上传合法的图片");
                mLoadingDialog.dismiss();
                return;
            }

            // Each URL is wrapped in a PicEntity so the list serialises as objects carrying
            // pic_url.
            final List<PicEntity> picEntities = new ArrayList<>();

            for (String uploadPic : uploadedPics) {

                PicEntity picEntity = new PicEntity();

                picEntity.setPic_url(uploadPic);

                picEntities.add(picEntity);
            }

            HttpRequest httpRequest = new HttpRequest() {
                @Override
                public String createJson() {

                    Map<String, Object> args = new HashMap<>();

                    // An id is sent only when editing, which matches the endpoint chosen below.
                    if (currentUProduct != null) {
                        args.put("id", currentUProduct.getId());
                    }
                    args.put("name", name);
                    args.put("detail", detail);
                    // Yuan text becomes integer fen, rounded to the nearest fen. For example,
                    // "12.5" becomes 1250.
                    args.put("price", (int) Math.round(Double.valueOf(price) * 100));
                    // image_list is itself a JSON string, so the image array is nested as text
                    // inside the outer JSON object.
                    args.put("image_list", JSON.toJSONString(picEntities));

                    return JSON.toJSONString(args);

                }

                @Override
                protected void onSuccess(BaseEntity t) {

                    mLoadingDialog.dismiss();
                    ToastUtils.showSingleToast("物品保存成功");
                    // RESULT_OK lets the launching screen reload its list.
                    setResult(RESULT_OK);
                    finish();

                }

                @Override
                protected void onFail(int code, String message, BaseEntity t) {
                    super.onFail(code, message, t);
                    mLoadingDialog.dismiss();
                }
            };

            // A null product means a new item, sent to rewardPublic; otherwise the request goes to
            // rewardUpdate.
            if (currentUProduct == null) {
                httpRequest.start(OrganizeService.class, "rewardPublic");
            } else {
                httpRequest.start(OrganizeService.class, "rewardUpdate");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_PHOTO_PICKER && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("result");
                // Picked photos are inserted before the last entry, the add slot, so the slot
                // stays at the end.
                pics.addAll(pics.size() - 1, stringArrayListExtra);
                // When the photos fill all six places, the list holds seven entries and removing
                // "" drops the slot; for example, five photos plus the slot with one picked gives
                // seven entries, then six.
                if (pics.size() > 6) {
                    pics.remove("");
                }
                challengeSelfCommentPicAdapter.notifyDataSetChanged();
            }
        }
    }


}

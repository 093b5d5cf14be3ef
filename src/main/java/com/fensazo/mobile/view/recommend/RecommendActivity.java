/*
 * Lets the user compose a book recommendation and post it to the server: a title, a rich-text
 * body, one or more chosen books, optional audience tags and a cover image. initData loads tag
 * names from queryCrowdList and turns taps into entries in selectedTags. Picked books come back
 * through onActivityResult into bookInfos. Gallery picks are uploaded by uploadImage, whose URL
 * goes into the editor and possibly the cover, or only the cover when isChangeCoverOnly is set.
 * publish validates the fields, asks for a cover through AddCoverDialog when none exists, and
 * publishReq sends everything as one JSON map; setCover clears isChangeCoverOnly on every call.
 */
package com.fensazo.mobile.view.recommend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.CrowdListEntity;
import com.fensazo.mobile.http.entity.home.ImageUrlEntity;
import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.recommend.adapter.AddedBookAdapter;
import com.fensazo.mobile.view.recommend.dialog.AddCoverDialog;
import com.fensazo.mobile.widget.richedit.RichTextEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.next.tagview.TagCloudView;

public class RecommendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleTextView;

    @BindView(R.id.tv_complete)
    TextView sendTextView;

    @BindView(R.id.tag_view)
    TagCloudView tagCloudView;

    @BindView(R.id.tv_select_tag)
    TextView tagTextView;

    @BindView(R.id.tv_status)
    ImageView tagImageView;

    @BindView(R.id.recycler_add_book)
    RecyclerView recyclerView;

    @BindView(R.id.book_list_layout)
    LinearLayout bookListLayout;

    @BindView(R.id.rich_text_editor)
    RichTextEditor richTextEditor;

    @BindView(R.id.rec_cover)
    ImageView coverImageView;

    @BindView(R.id.layout_cover)
    LinearLayout coverLayout;

    @BindView(R.id.edit_title)
    EditText titleEditText;

    @BindView(R.id.root_layout)
    RelativeLayout root;

    /**
     * True while the tag cloud is expanded; selectedTag flips it after each toggle.
     */
    private boolean isShowTag = false;

    /**
     * Names of the audience tags currently selected; as a set, a second tap on the same name
     * removes it instead of adding a duplicate. Sent as a JSON array at publish time.
     */
    private Set<String> selectedTags = new HashSet<>();

    /**
     * Books chosen so far, passed to AddedBookAdapter in initData; onActivityResult appends only
     * books that contains() does not already find, then notifies the adapter.
     */
    private List<BookInfo> bookInfos = new ArrayList<>();

    private AddedBookAdapter addedBookAdapter;

    /**
     * Built the first time publish finds no cover and reused afterwards; uploadImage pushes each
     * new image URL into it so the dialog can show the picked image.
     */
    private AddCoverDialog.Builder coverDialogBuilder;

    /**
     * Set just before opening the picker when the picked image should only replace the cover and
     * not be inserted into the body; cleared by setCover, by a failed upload and by an empty pick.
     */
    private boolean isChangeCoverOnly = false;

    /**
     * URL sent as the post's cover; empty until a cover-only pick, the first uploaded body image
     * or the first returned book's cover sets it.
     */
    private String recommendCover;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_recomment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Sets the screen title and relabels the title bar's right-hand action as the publish
        // button.
        titleTextView.setText("我要推荐");
        sendTextView.setText("发布");

        // 书籍
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Chosen books scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Lets the list size itself to its items inside a wrap-content layout.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // One loading dialog is shared by the tag query, image uploads and publishing.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initData() {

        addedBookAdapter = new AddedBookAdapter(bookInfos);
        recyclerView.setAdapter(addedBookAdapter);
        // When the adapter reports a change and no books remain, both the list and its container
        // are hidden; only onActivityResult shows them again.
        addedBookAdapter.setBookChangeListener(new AddedBookAdapter.BookChangeListener() {
            @Override
            public void change() {
                if (addedBookAdapter.getData().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    bookListLayout.setVisibility(View.GONE);
                }
            }
        });


        // Stays up until the tag query succeeds or fails; both callbacks dismiss it.
        loadingDialog.show();

        new HttpRequest<CrowdListEntity>() {

            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(CrowdListEntity response) {
                // Tag names in server order; the click listener maps a tapped position back to a
                // name through this list, so the cloud's children must keep the same order.
                final List<String> tags = new ArrayList<>();
                if (response.getData() != null) {
                    for (CrowdListEntity.CrowdInfo crowdInfo : response.getData()) {
                        tags.add(crowdInfo.getName());
                    }

                    tagCloudView.setTags(tags);
                    tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
                        @Override
                        public void onTagClick(int position) {
                            // 设置被选中的标签
                            tagCloudView.getChildAt(position);
                            // Toggle: a selected tag turns grey and is removed, an unselected one
                            // turns black and is added. Tapping position 2 twice leaves
                            // selectedTags unchanged and the label grey again.
                            if (selectedTags.contains(tags.get(position))) {
                                // Each child of the cloud is treated as a TextView label.
                                TextView textView = (TextView) tagCloudView.getChildAt(position);
                                textView.setTextColor(getResources().getColor(R.color.txt_light_grey));
                                selectedTags.remove(tags.get(position));
                            } else {
                                TextView textView = (TextView) tagCloudView.getChildAt(position);
                                textView.setTextColor(getResources().getColor(R.color.black));
                                selectedTags.add(tags.get(position));
                            }
                        }
                    });
                }

                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity response) {
                // The base class's failure handling runs first, then the dialog is closed.
                super.onFail(errorCode, message, response);

                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "queryCrowdList");
    }

    /**
     * Opens this screen from any context and records an analytics event for the visit.
     */
    public static void start(Context context) {
        Intent st = new Intent(context, RecommendActivity.class);
        context.startActivity(st);
        //增加统计友盟策略
        App.INSTANCE.setMobclickAgentEvent("go_to_recommt_book_detail");
    }


    @OnClick(R.id.layout_selected_book)
    public void selectedBooks() {
        // Picked books are expected back in onActivityResult under
        // AddBookActivity.REQ_CODE_ADD_BOOK.
        AddBookActivity.start(this);
    }

    @OnClick(R.id.layout_selected_tag)
    public void selectedTag() {
        // Collapsing: restores the idle icon and grey text, hides the cloud, and shows one
        // selected tag as a summary. Since selectedTags is a HashSet, that tag is whichever one
        // iteration yields first, not the first tapped; with nothing selected the label keeps the
        // prompt set when the cloud was expanded.
        if (isShowTag) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_choose_tag);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size here; with empty bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tagTextView.setCompoundDrawables(drawable, null, null, null);
            tagCloudView.setVisibility(View.GONE);
            tagTextView.setTextColor(getResources().getColor(R.color.txt_light_grey));
            tagImageView.setImageResource(R.mipmap.ic_arrow_up);

            Iterator<String> tagIterator = selectedTags.iterator();  //先转换成Iterator

            if (tagIterator.hasNext()) {
                tagTextView.setText("已选：" + tagIterator.next());
            }
        } else {
            // Expanding: selected icon, black text, visible cloud and the prompt text in place of
            // any summary.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_choose_tag_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tagTextView.setCompoundDrawables(drawable, null, null, null);
            tagCloudView.setVisibility(View.VISIBLE);
            tagTextView.setTextColor(getResources().getColor(R.color.black));
            tagImageView.setImageResource(R.mipmap.ic_arrow_down);
            tagTextView.setText("选择适读人群");
        }
        isShowTag = !isShowTag;
    }

    @OnClick(R.id.layout_selected_pic)
    public void selectedPic() {
        // A body image: isChangeCoverOnly stays false, so the upload is inserted into the editor
        // and becomes the cover only if none is set yet.
        photoPicker(1);
    }

    @OnClick(R.id.rl_complete)
    public void publish() {
        final String title = titleEditText.getText().toString().trim();
        final String content = getEditData();
        // Only book ids are sent, e.g. books 12 and 40 give [12,40].
        List<Integer> bookList = new ArrayList<>();
        for (BookInfo bookInfo : bookInfos) {
            bookList.add(bookInfo.getId());
        }

        // Checks run in the order books, title, content, cover, so the user is told about the
        // first missing item only.
        if (bookInfos.isEmpty()) {
            ToastUtils.showSingleToast("推荐书单，书籍不能为空！");
            return;
        }
        final String bookListStr = JSON.toJSONString(bookList);
        // An empty tag selection serializes to [].
        final String crowdListStr = JSON.toJSONString(selectedTags);

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showSingleToast("请添加标题");
            return;
        }

        // content is the HTML built by getEditData, so a body holding only an image still passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showSingleToast("内容不能为空");
            return;
        }

        // With no cover, a dialog offers cancel, publish, or a neutral button that picks a cover
        // image; the dialog's publish button re-reads recommendCover because the neutral pick may
        // have set it in the meantime.
        if (TextUtils.isEmpty(recommendCover)) {
            if (coverDialogBuilder == null) {
                coverDialogBuilder = new AddCoverDialog.Builder(this);
            }
            coverDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            coverDialogBuilder.setPositiveButton("发布", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (TextUtils.isEmpty(recommendCover)) {
                        ToastUtils.showSingleToast("请添加封面");
                    } else {
                        // The title, body, books and tags captured when publish was tapped are
                        // sent; only the cover is read at button press time.
                        publishReq(title, content, recommendCover, bookListStr, crowdListStr);
                    }
                }
            });

            coverDialogBuilder.setNeutralButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The next picked image replaces the cover and is not inserted into the body.
                    isChangeCoverOnly = true;
                    photoPicker(1);
                }
            });
            // A new dialog is created from the reused builder on each publish attempt.
            coverDialogBuilder.create().show();
        } else {
            publishReq(title, content, recommendCover, bookListStr, crowdListStr);
        }
    }

    @OnClick(R.id.layout_cover)
    public void changeCover() {
        // Same flag as the dialog's neutral button: the next uploaded image replaces the cover
        // even when one is already set.
        isChangeCoverOnly = true;
        photoPicker(1);
    }

    @OnClick(R.id.rl_back)
    public void back() {
        // Asks before leaving, since nothing typed is kept once the screen closes.
        ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(this);
        builder.setMessage("退出您所有的编辑将丢失");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation instead of closing the screen
        // directly.
        back();
    }

    private void photoPicker(int select) {

        // Gallery in single-image mode with a camera option and compression; the pick returns to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(".png")
            .sizeMultiplier(0.5f)
            .compress(true)
            .previewEggs(true)
            .minimumCompressSize(100)
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Draws an image path with Glide, centre-cropped, showing a placeholder while it loads.
     */
    public class GlideLoader implements com.yancy.imageselector.ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo)
                .centerCrop()
                .into(imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MyLog.i("onActivityResult:" + requestCode + ", " + resultCode);
        // Book result: returned books are merged in, skipping ones already present, and the first
        // returned book's cover goes to setCover, which takes it only when no cover is set yet or
        // isChangeCoverOnly is still on.
        if (requestCode == AddBookActivity.REQ_CODE_ADD_BOOK && resultCode == AddBookActivity.RESULT_CODE_SUCCESS) {
            List<BookInfo> bookInfoList = (List<BookInfo>) data.getSerializableExtra("bookList");
            if (!bookInfoList.isEmpty()) {
                for (BookInfo bookInfo : bookInfoList) {
                    if (!bookInfos.contains(bookInfo)) {
                        bookInfos.add(bookInfo);
                    }
                }
                addedBookAdapter.notifyDataSetChanged();
                setCover(bookInfoList.get(0).getCover());
            }

            // Visibility follows the merged list, not the returned one, so an empty return keeps
            // earlier books on screen.
            if (bookInfos.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                bookListLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                bookListLayout.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty pick clears the cover-only flag so the next body image is not taken as a
            // cover change.
            if (selectList.size() > 0) {
                String path = selectList.get(0).getPath();
                uploadImage(path);
            } else {
                isChangeCoverOnly = false;
            }
        }
    }


    private void uploadImage(String path) {
        loadingDialog.show();

        HttpRequest<ImageUrlEntity> request = new HttpRequest<ImageUrlEntity>() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(ImageUrlEntity response) {
                // The URL is inserted into the body unless the pick was cover-only, then passed to
                // setCover. Example: the first body image with no cover set becomes both a body
                // image and the cover; a second body image leaves the cover as it is.
                String url = response.getData();
                if (!isChangeCoverOnly) {
                    richTextEditor.insertImage(url);
                }

                setCover(url);
                loadingDialog.dismiss();
                // Keeps an already built cover dialog showing the latest uploaded image.
                if (coverDialogBuilder != null) {
                    coverDialogBuilder.setSelectImage(url);
                }
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity response) {
                super.onFail(errorCode, message, response);

                // Reset so a later body image is not treated as a cover change.
                isChangeCoverOnly = false;
                loadingDialog.dismiss();
            }

        };

        // Form field name under which the single file is uploaded.
        String[] paramKeys = {"logo_jpg_png"};

        String[] filePaths = new String[1];
        filePaths[0] = path;
        request.startFile(HomeService.class, "recommendUploadImage", paramKeys, filePaths);
    }

    private void setCover(String cover) {
        // A cover-only change always overwrites; otherwise the value is taken only when no cover
        // exists yet, so later body images and book picks never replace it.
        if (isChangeCoverOnly) {
            recommendCover = cover;
            ImageLoader.getInstance().displayImage(cover, getApplication(), coverImageView);
            coverLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(recommendCover)) {
            recommendCover = cover;
            ImageLoader.getInstance().displayImage(recommendCover, getApplication(), coverImageView);
            coverLayout.setVisibility(View.VISIBLE);
        }

        // The flag is consumed on every call, so it applies to exactly one image.
        isChangeCoverOnly = false;
    }

    private void publishReq(final String title, final String content, final String cover,
                            final String bookList, final String crowdJson) {
        // Without a logged-in user nothing is posted; the sign-in screen opens and the draft stays
        // on screen.
        if (AppCache.getUserEntity() == null) {
            ToastUtils.showSingleToast("尚未登录，请登录！");
            SignInActivity.start(this);
            return;
        }
        loadingDialog.show();

        new HttpRequest() {
            @Override
            public String createJson() {
                // A flat JSON object of strings; book_list and crowd_list already hold JSON array
                // text, so they are sent as strings containing JSON.
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("name", title);
                paramMap.put("comment", content);
                paramMap.put("cover", cover);
                paramMap.put("book_list", bookList);
                paramMap.put("crowd_list", crowdJson);
                return JSON.toJSONString(paramMap);
            }

            @Override
            protected void onSuccess(BaseEntity response) {
                loadingDialog.dismiss();
                // The screen closes only on success; on failure the dialog closes and the draft
                // remains for another try.
                ToastUtils.showSingleToast("提交成功，等待审核");
                finish();
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity response) {
                super.onFail(errorCode, message, response);

                loadingDialog.dismiss();
            }

        }.start(HomeService.class, "recommendPublish");
    }


    /**
     * @description 将编辑器中的文字和图片拼成HTML字符串
     */
    private String getEditData() {
        // Walks the editor blocks in order: text is appended as typed, an image becomes an img tag
        // with line breaks around it, and a block with neither adds nothing.
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<br/><img style='max-width: 100%;'src=\"")
                    .append(itemData.imagePath)
                    .append("\"/>")
                    .append("<br/><br/>");
            }
        }
        // Newlines are turned into <br/> after assembly, which also covers breaks typed inside
        // text. Example: text "a\nb" followed by an image gives a<br/>b<br/><img
        // ...src="path"/><br/><br/>.
        return content.toString().replaceAll("\n", "<br/>");
    }

}

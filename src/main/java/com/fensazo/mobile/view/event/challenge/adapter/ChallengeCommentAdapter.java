/*
 * Binds challenge comments (BookReplyInfo) to rows that show the author's header and name, a
 * relative time, the reply text and a three-column image grid. Tapping a row depends on who wrote
 * it. The logged-in author gets a confirm dialog that leads to deleteComment. Anyone else is sent
 * to ChallengeSelfCommentActivity for a result, through whichever of the Activity or Fragment the
 * constructor received. A successful delete removes the item from the adapter's list and redraws
 * it, then tells the optional AdapterListener.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.event.challenge.activity.ImageBrowseActivity;
import com.fensazo.mobile.view.home.dialog.ConfirmDialog;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.UserNameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 挑战评论列表
 */
public class ChallengeCommentAdapter extends BaseQuickAdapter<BookReplyInfo, BaseViewHolder> {

    /**
     * Optional and null until setAdapterListener is called; deleteComment checks for null before
     * calling delete.
     */
    private AdapterListener adapterListener;
    /**
     * The type is passed to ChallengeSelfCommentActivity as String.valueOf(type), so
     * TYPE_CHALLENGE becomes "3".
     */
    public static final int TYPE_CHALLENGE = 3;
    public static final int TYPE_DATING = 4;
    /**
     * Only one of mActivity and mFragment is set, by whichever constructor is used. The row click
     * uses the non-null one to start the reply screen for a result.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private int type;
    /**
     * REPLY is two characters long, and the span length in convert depends on that.
     */
    private static final String REPLY = "回复";
    public static final int TYPE_RECOMMEND = 5;

    public ChallengeCommentAdapter(List<BookReplyInfo> data, Activity activity,int type) {
        super(R.layout.item_challenge_self_detail, data);
        this.mActivity=activity;
        this.type=type;
    }

    public ChallengeCommentAdapter(List<BookReplyInfo> data, Fragment fragment,int type) {
        super(R.layout.item_challenge_self_detail, data);
        this.mFragment=fragment;
        this.type=type;
    }

    @Override
    protected void convert(final BaseViewHolder helper,final BookReplyInfo item) {
        ((HeaderView) helper.getView(R.id.iv_pic)).setHeaderIcon(item.getFromUserLevel(),item.getFromUserAvatar());
        ((UserNameView) helper.getView(R.id.tv_user_name)).setNameVip(item.getFromUserName(),item.getFromVipLevel()==null?0:item.getFromVipLevel());
        helper.setText(R.id.tv_date, FormatUtils.getDescriptionFromTime(item.getUpdateTime()));

        TextView tv = helper.getView(R.id.tv_book_info);
        String content = item.getComment();
        String name = item.getToUserName();
        SpannableString spannableString;
        // When the comment answers someone, the text becomes REPLY + name + ":" + content, and the
        // first 2 + name.length() characters are tinted grey. For name "Tom" the span covers
        // indices 0 to 5, "回复Tom", so the colon and the content keep the default colour.
        if (!StringUtils.isEmpty(name)) {
            spannableString = new SpannableString(REPLY + name + ":" + content);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_light_grey)), 0, 2 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(content);
        }
        tv.setText(spannableString);

        RecyclerView recyclerView=helper.getView(R.id.clv_pic);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The URLs are copied out of the image beans into an ArrayList, so one list serves both
        // the grid adapter and putStringArrayListExtra. The cast at the click holds because the
        // list is created as an ArrayList.
        final List<String> imageList=new ArrayList<>();
        for (BookReplyInfo.ImagesListBean imageBean : item.getImagesList()) {
            imageList.add(imageBean.getPic());
        }

        ImageListAdapter adapter=new ImageListAdapter(imageList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the browser on the tapped image: "index" is its grid position and
                // "imgList" holds every image URL of this comment.
                Intent intent=new Intent(mContext, ImageBrowseActivity.class);
                intent.putExtra("index",position);
                intent.putStringArrayListExtra("imgList",(ArrayList<String>)imageList);
                mContext.startActivity(intent);
            }
        });

        //弹出评论
        helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the logged-in author of this comment gets the delete confirmation. A user
                // who is not logged in, or who did not write it, gets the reply screen. The author
                // check compares fromUserId with the cached user's id using equals.
                if(AppCache.getUserEntity()!=null&&item.getFromUserId().equals(AppCache.getUserEntity().getData().getId())){
                    confirmDelete(item);
                }else {
                    if(mActivity!=null){
                        ChallengeSelfCommentActivity.startForResult(mActivity,item.getResourceId(), String.valueOf(type), item);
                    }else if(mFragment!=null){
                        ChallengeSelfCommentActivity.startForResult(mFragment,item.getResourceId(), String.valueOf(type), item);
                    }
                }
            }
        });

        //查看用户主页
        helper.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header and the user name both open the comment author's home page.
                UserHomeActivity.start(mContext,item.getFromUserId());
            }
        });
        helper.getView(R.id.tv_user_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeActivity.start(mContext,item.getFromUserId());
            }
        });

    }

    /**
     * 设置监听
     * @param adapterListener
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener{
        void delete();
    }

    private void confirmDelete(final BookReplyInfo item){
        // The delete request is sent only from onConfirm; cancelling does nothing.
        new ConfirmDialog(mContext, "", new ConfirmDialog.OnViewClick() {
            @Override
            public void onConfirm() {
                deleteComment(item);
            }

            @Override
            public void onCancle() {

            }
        }).show();
    }
    /**
     * Posts {"id": comment id} as JSON to deleteBookCmt. On success the same item object is
     * removed from getData() and the list is redrawn before the listener is told, so the host
     * already sees the shorter list. Failures are left to HttpRequest's default handling.
     */
    private void deleteComment(final BookReplyInfo item){
        new HttpRequest<BaseEntity>(){

            @Override
            public String createJson() {
                Map<String,Integer> param=new HashMap<>();
                param.put("id",item.getId());
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
                getData().remove(item);
                notifyDataSetChanged();
                if(adapterListener!=null){
                    adapterListener.delete();
                }
                ToastUtils.showSingleToast("删除成功");
            }
        }.start(HomeService.class,"deleteBookCmt");
    }

}

/*
 * Lists challenge records, one ChallengeRecordEntity.DataBean per row in the item_challenge_record
 * layout. Each row shows the book cover with rounded corners, the book name, a target written as
 * minutes per day times days, and the start date as a year-month-day string.
 */
package com.fensazo.mobile.view.event.challenge.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeRecordEntity;
import com.fensazo.mobile.http.entity.challenge.ObtainBonusEntity;
import com.fensazo.mobile.view.event.challenge.dialog.NoLuckPackageDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 挑战记录列表
 */
public class ChallengeRecordAdapter extends BaseQuickAdapter<ChallengeRecordEntity.DataBean, BaseViewHolder> {

    private LoadingDialog loadingDialog;
    private Activity context;

    /**
     * The activity is used both as the LoadingDialog's context and as the stored context.
     */
    public ChallengeRecordAdapter(List<ChallengeRecordEntity.DataBean> data, Activity activity) {
        super(R.layout.item_challenge_record, data);
        loadingDialog = new LoadingDialog(activity);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChallengeRecordEntity.DataBean item) {
        // The cover is loaded with the application context rather than with the row's own context.
        ImageLoader.getInstance().displayRoundImage(mContext.getApplicationContext(), item.getChallengeBook().getBookCover(), (ImageView) helper.getView(R.id.iv_book_cover));
        // The time label is built as minutes + "分钟 X" + days + "天", so 30 minutes over 21 days
        // reads "30分钟 X21天".
        helper.setText(R.id.tv_book_name, item.getChallengeBook().getBookName())
                .setText(R.id.tv_time, item.getChallengeParam().getMinutes() + "分钟 X" +
                        item.getChallengeType().getDays() + "天")
                .setText(R.id.tv_start_day, FormatUtils.getFormatDateTime("yyyy年MM月dd日", item.getStartTime()));
    }

    private void obtainBonus(final int challengeId, int position) {
        loadingDialog.show();
        new HttpRequest<ObtainBonusEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("challenge_id", challengeId);
                return JSON.toJSONString(params);
            }

            @Override
            protected void onSuccess(ObtainBonusEntity entity) {
                loadingDialog.dismiss();
                if (entity.getData() == null) {
                    //领红包失败
                    NoLuckPackageDialog.Builder builder = new NoLuckPackageDialog.Builder(context);
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setAvatar(AppCache.getUserEntity().getData().getAvatar());
                    builder.create().show();
                }
                getData().get(position).setChallengerBonusUsedNum(getData().get(position).getChallengerBonusUsedNum() + 1);
                notifyDataSetChanged();
            }

            @Override
            protected void onFail(int errorCode, String errorMessage, BaseEntity entity) {
                super.onFail(errorCode, errorMessage, entity);
                loadingDialog.dismiss();
            }
        }.start(ChallengeService.class, "obtainBonus");
    }
}

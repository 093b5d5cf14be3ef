/*
 * Draws one cell per match day with its day number and payback, and styles the cell by that day's
 * status. The adapter-wide status changes only how a day pending today looks, and isFree hides the
 * payback text. Each of the four style helpers sets both text colours and the cell background, so
 * every branch fully restyles a recycled cell.
 */
package com.fensazo.mobile.view.event.habit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;

import java.util.List;

public class MatchBoardAdapter extends BaseQuickAdapter<MatchInfoItem, BaseViewHolder> {

    /**
     * Board-level states passed in at construction; of these, only FAILED is compared inside this
     * adapter.
     */
    public static final int NO_START = 1000;
    public static final int MATCHING = 3000;
    public static final int SUCCESS = 9901;
    public static final int FAILED = 9902;

    private int status = 0;

    private boolean isFree;

    public MatchBoardAdapter(List<MatchInfoItem> data, int status, boolean isFree) {
        super(R.layout.item_match_info, data);
        this.status = status;
        this.isFree = isFree;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfoItem item) {
        helper.setText(R.id.match_item_dayth, "第" + item.getDayth() + "天");
        // Payback is stored in fen and converted to yuan before display.
        helper.setText(R.id.match_item_payback, "¥" + StringUtils.parseFenToYuan(item.getPayback()));

        // setGone with false hides the payback, so free matches show only the day number.
        if(isFree){
            helper.setGone(R.id.match_item_payback,false);
        }else{
            helper.setGone(R.id.match_item_payback,true);
        }

        if (item.getStatus() == MatchInfoItem.PASS) {
            setSuccess(helper, item);
        } else if (item.getStatus() == MatchInfoItem.TODO_TODAY) {
            if (status == FAILED) {
                setUnStartFuture(helper, item);
            } else {
                setUnStartToday(helper, item);
            }
        } else if (item.getStatus() == MatchInfoItem.TODO) {
            setUnStartFuture(helper, item);
        } else {
            setFailed(helper, item);
        }
    }

    private void setSuccess(BaseViewHolder helper, MatchInfoItem item) {
        helper.setTextColor(R.id.match_item_dayth, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(R.id.match_item_payback, mContext.getResources().getColor(R.color.white));
        helper.setBackgroundRes(R.id.match_item_root, R.drawable.bg_round_theme);
    }

    private void setUnStartToday(BaseViewHolder helper, MatchInfoItem item) {
        helper.setTextColor(R.id.match_item_dayth, mContext.getResources().getColor(R.color.theme_color));
        helper.setTextColor(R.id.match_item_payback, mContext.getResources().getColor(R.color.theme_color));
        helper.setBackgroundRes(R.id.match_item_root, R.drawable.bg_round_theme_stroke);
    }

    private void setUnStartFuture(BaseViewHolder helper, MatchInfoItem item) {
        helper.setTextColor(R.id.match_item_dayth, mContext.getResources().getColor(R.color.txt_light_grey));
        helper.setTextColor(R.id.match_item_payback, mContext.getResources().getColor(R.color.txt_light_grey));
        helper.setBackgroundRes(R.id.match_item_root, R.drawable.bg_round_grey_stroke);
    }

    private void setFailed(BaseViewHolder helper, MatchInfoItem item) {
        helper.setBackgroundRes(R.id.match_item_root, R.drawable.bg_round_light_grey);
        helper.setTextColor(R.id.match_item_dayth, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(R.id.match_item_payback, mContext.getResources().getColor(R.color.white));
    }
}

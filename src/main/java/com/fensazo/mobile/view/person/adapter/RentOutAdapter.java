/*
 * Lists a book's chapters the user can rent out, with a checkbox per chapter, and keeps the list
 * of chosen chapters. A chapter is rentable only when its rentableNum is nonzero and its renting
 * value isn't 1. Row taps toggle one chapter and report the new count through
 * SelectChangeListener, while setIsAllSelect fills or empties the whole list; getSelectChapter
 * hands that list to the caller.
 */
package com.fensazo.mobile.view.person.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.book.ChapterRentUser;

import java.util.ArrayList;
import java.util.List;

public class RentOutAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

    /**
     * Receives the number of chosen chapters after each row tap that changes the selection.
     */
    public interface SelectChangeListener {
        void onChange(int count);
    }

    //是否全选
    private boolean isAllSelect;

    //已选章节
    private List<ChapterInfo> selectChapter = new ArrayList<>();

    private SelectChangeListener selectChangeListener;

    public RentOutAdapter(@Nullable List<ChapterInfo> data) {
        super(R.layout.item_rent_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterInfo item) {
        helper.setText(R.id.rent_out_title, item.getTitle());
        helper.setText(R.id.rent_out_status, getRentOutStatus(item));
        CheckBox checkBox = helper.getView(R.id.rend_out_select);

        // For example rentableNum 0, or renting 1, makes the row disabled and unchecked whatever
        // selectChapter holds.
        boolean isRentable = true;
        if (item.getRentInfo().getRentableNum() == 0 ||
                item.getRentInfo().getRenting() == 1) {
            isRentable = false;
        }
        if (!isRentable) {
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
        } else {
            helper.getView(R.id.rend_out_select).setEnabled(true);
            // While select-all is on, every enabled row shows checked, even one not in
            // selectChapter.
            if (selectChapter.contains(item) || isAllSelect) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        final boolean rentable = isRentable;
        helper.getView(R.id.fl_root).setOnClickListener(v -> {
            // Row taps are ignored while select-all is on, so picks can only change after turning
            // it off, which empties the list.
            if (!isAllSelect && rentable) {
                if (selectChapter.contains(item)) {
                    selectChapter.remove(item);
                } else {
                    selectChapter.add(item);
                }
                if (selectChangeListener != null) {
                    selectChangeListener.onChange(selectChapter.size());
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    /**
     * Builds the queue text, then the rented text; renting 1 wins over rentableNum 0. For example
     * renting 0, rentableNum 2, rentedNum 3 gives 未出租 已出租：3次, and rentedNum 0 leaves only the
     * queue text and a trailing space.
     */
    private String getRentOutStatus(ChapterInfo chapterInfo) {
        ChapterRentUser user = chapterInfo.getRentInfo();

        String rentedText = "";
        if (user.getRentedNum() != 0) {
            rentedText = "已出租：" + user.getRentedNum() + "次";
        }
        String queueText;
        if (user.getRenting() == 1) {
            queueText = "排队序号:" + user.getRank();
        } else if (user.getRentableNum() == 0) {
            queueText = "不可出租";
        } else {
            queueText = "未出租";
        }

        return queueText + " " + rentedText;
    }

    /**
     * Turning this on adds every chapter with a nonzero rentableNum that isn't already picked;
     * chapters already queued for rent are skipped. Turning it off clears every pick, including ones made by
     * hand.
     */
    public void setIsAllSelect(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;
        if (isAllSelect) {
            for (ChapterInfo chapterInfo : getData()) {
                if (!selectChapter.contains(chapterInfo)) {
                    ChapterRentUser user = chapterInfo.getRentInfo();
                    if (user.getRentableNum() != 0 && user.getRenting() != 1) {
                        selectChapter.add(chapterInfo);
                    }
                }
            }
        } else {
            selectChapter.clear();
        }

        // Unlike a row tap, this path doesn't call selectChangeListener.
        notifyDataSetChanged();
    }

    public boolean isAllSelect() {
        return isAllSelect;
    }

    /**
     * Returns the adapter's own list, so changes made through it show on the next redraw.
     */
    public List<ChapterInfo> getSelectChapter() {
        return selectChapter;
    }
}

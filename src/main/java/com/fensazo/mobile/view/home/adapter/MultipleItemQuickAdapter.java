/*
 * Lets the user choose how many chapters to buy. Type 1 rows offer preset counts with a discount,
 * and type 2 rows hold a text field with minus and plus buttons for a custom count. Whichever row
 * is chosen, by click, touch or typing, becomes selectItem: it is outlined in orange, the others
 * in grey, and SelectListener receives the count. maxPurchaseChapter caps typed values through the
 * input filter and through a clamp applied on each bind.
 */
package com.fensazo.mobile.view.home.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.InputFilterChapter;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<ChapterBuyEntity, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * before any choice is made.
     */
    private int selectItem = 0;

    TextWatcher textWatcher;
    private BaseViewHolder inputHelper;

    private SelectListener selectListener;
    private BookInfo bookInfo;
    private int maxPurchaseChapter;

    public MultipleItemQuickAdapter(List<ChapterBuyEntity> data, BookInfo bookInfo) {
        super(data);

        this.bookInfo = bookInfo;
        // bookInfo must be non-null here. The book's chapter count is the cap until
        // setMaxPurchaseChapter replaces it.
        maxPurchaseChapter = bookInfo.getChapterNum();

        // Each ChapterBuyEntity's getItemType picks the layout, and convert branches on the same
        // two values.
        addItemType(1, R.layout.item_chapter_nums);
        addItemType(2, R.layout.item_chapter_input);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChapterBuyEntity item) {

        if (item.getItemType() == 1) {
            final TextView chapterPrice1 = helper.getView(R.id.chapter_price1);
            final TextView chapterDiscount = helper.getView(R.id.chapter_discount);
            // Media types 2001 and 2051 label counts with 集 and every other type with 章. The input
            // row uses the same test.
            if (bookInfo.getMediaType() == 2001 || bookInfo.getMediaType() == 2051) {
                chapterPrice1.setText(String.valueOf(item.getChapterNum()) + "集");
            } else {
                chapterPrice1.setText(String.valueOf(item.getChapterNum()) + "章");
            }

            // feeDiscount is multiplied by 10 before FormatUtils.getNumberFormat formats it with
            // argument 1, so 0.85 becomes 8.5 ahead of the 折 suffix.
            chapterDiscount.setText(FormatUtils.getNumberFormat(item.getFeeDiscount() * 10, 1) + "折");
            helper.getView(R.id.chapter_num_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it stays correct after rows move. The
                    // highlight changes through the full redraw in setSelectItem.
                    setSelectItem(helper.getAdapterPosition());

                    if (selectListener != null) {
                        selectListener.selectChange(item.getChapterNum());
                    }
                    // Making the root focusable and requesting focus takes focus away from the
                    // input field onto the tapped preset row.
                    helper.getView(R.id.chapter_num_root).setFocusableInTouchMode(true);
                    helper.getView(R.id.chapter_num_root).setFocusable(true);
                    helper.getView(R.id.chapter_num_root).requestFocus();
                }
            });
        } else if (item.getItemType() == 2) {

            final TextView chapterMinus = helper.getView(R.id.chapter_minus);
            final TextView chapter_input_edit = helper.getView(R.id.chapter_input_edit);
            final TextView chapterPlus = helper.getView(R.id.chapter_plus);

            if (bookInfo.getMediaType() == 2001 || bookInfo.getMediaType() == 2051) {
                helper.setText(R.id.chapter_tip, "集");
            } else {
                helper.setText(R.id.chapter_tip, "章");
            }

            chapterMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String value = chapter_input_edit.getText().toString();
                    if (StringUtils.isEmpty(value)) {
                        return;
                    }
                    int values = Integer.parseInt(value);
                    // Steps down by 10 but never below 1: 25 becomes 15, and 7 becomes 1. Because
                    // the watcher is attached by the time of any click, this setText also reports
                    // the new count and selects the input row.
                    if (values - 10 < 1) {
                        chapter_input_edit.setText("1");
                    } else {
                        chapter_input_edit.setText(String.valueOf(values - 10));
                    }
                }
            });
            chapterPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String value = chapter_input_edit.getText().toString();
                    if (StringUtils.isEmpty(value)) {
                        return;
                    }
                    int values = Integer.parseInt(value);
                    chapter_input_edit.setText(String.valueOf(values + 10));
                }
            });

            chapter_input_edit.setFilters(new InputFilter[]{new InputFilterChapter(maxPurchaseChapter, 1)});

            // On each bind, a value above the current cap is cut down to it; with a cap of 50, 80
            // becomes 50. This runs again after setMaxPurchaseChapter changes the cap.
            if (!StringUtils.isEmpty(chapter_input_edit.getText().toString())) {
                int values = Integer.parseInt(chapter_input_edit.getText().toString());
                if (values > maxPurchaseChapter) {
                    chapter_input_edit.setText(String.valueOf(maxPurchaseChapter));
                }
            }

            // Any touch event with text present, not only a tap, reports the typed count and
            // selects this row. Returning false lets the field still handle the touch for focus
            // and the cursor.
            chapter_input_edit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    String text = chapter_input_edit.getText().toString();
                    if (!StringUtils.isEmpty(text)) {
                        int values = Integer.parseInt(text);
                        if (selectListener != null) {
                            selectListener.selectChange(values);
                        }
                        setSelectItem(helper.getAdapterPosition());
                    }
                    return false;
                }
            });

            // One watcher serves the whole adapter. It is built on the first bind of an input row
            // and reads the typed text and the most recently bound input holder.
            inputHelper = helper;
            if (textWatcher == null) {
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        MyLog.e(s.toString());
                        if (!StringUtils.isEmpty(s.toString())) {
                            int values = Integer.parseInt(s.toString());
                            if (selectListener != null) {
                                selectListener.selectChange(values);
                            }
                            setSelectItem(inputHelper.getAdapterPosition());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
            }

            // Removing the watcher before adding it keeps it attached to this field exactly once,
            // however many times the holder is rebound.
            chapter_input_edit.removeTextChangedListener(textWatcher);
            chapter_input_edit.addTextChangedListener(textWatcher);

        }

        // selectItem is compared with this holder's position, so each bind repaints the row's
        // outline from the stored selection.
        if (selectItem == helper.getAdapterPosition())
        {

            if (item.getItemType() == 1) {

                helper.setBackgroundRes(R.id.chapter_num_root, R.drawable.bg_round_button_orange_stroke2);
            } else {
                helper.setBackgroundRes(R.id.chapter_input_root, R.drawable.bg_round_button_orange_stroke2);
            }

        } else {
            if (item.getItemType() == 1) {

                helper.setBackgroundRes(R.id.chapter_num_root, R.drawable.bg_round_grey_stroke);
            } else {
                helper.setBackgroundRes(R.id.chapter_input_root, R.drawable.bg_round_grey_stroke);
            }
        }
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // RecyclerView throws IllegalStateException on notify while it computes layout. convert
        // can reach this point during layout, when its clamp rewrites a field that still carries
        // the watcher. The index is stored either way and takes effect on the next bind.
        if (getRecyclerView() == null || getRecyclerView().isComputingLayout()) {
        } else {
            notifyDataSetChanged();
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setMaxPurchaseChapter(int maxPurchaseChapter) {
        // Redraws all rows so the new cap reaches every input row's filter and clamp.
        this.maxPurchaseChapter = maxPurchaseChapter;
        notifyDataSetChanged();
    }

    public interface SelectListener {
        void selectChange(int chapterNum);
    }
}

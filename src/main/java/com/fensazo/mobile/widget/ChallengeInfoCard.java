/*
 * Builds a challenge card in code: a fixed cover on the left and a weighted column on the right
 * that holds a name row (a bold single-line title plus the day count) and two label/value rows.
 * All child views are created once in initViews from the constructors. The setters only write text
 * or load an image into those views, so callers may use them in any order after construction.
 * setChallengeInfo reads the challenge type's day count, and setContent2 also takes styled text.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;

/**
 * 挑战信息卡：左边书封面，右边书名、挑战天数，以及两行“提示：内容”。
 * The two rows start as 挑战进度 and 今日阅读; setTips1/setTips2 rename them.
 */
public class ChallengeInfoCard extends LinearLayout {

    private ImageView iv_cover;
    private TextView tv_book_name;
    private TextView tv_days;
    private TextView tv_tips1;
    private TextView tv_content1;
    private TextView tv_tips2;
    private TextView tv_content2;

    public ChallengeInfoCard(Context context) {
        this(context, null);
    }

    public ChallengeInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        int padding = ScreenUtils.dpToPxInt(15);
        setPadding(padding, padding, padding, padding);

        iv_cover = new ImageView(getContext());
        iv_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The size is given in dp and converted to pixels, so the cover always fills the same
        // 60x80dp box; CENTER_CROP fills the box and trims whatever overflows.
        addView(iv_cover, new LayoutParams(ScreenUtils.dpToPxInt(60), ScreenUtils.dpToPxInt(80)));

        LinearLayout infoLayout = new LinearLayout(getContext());
        infoLayout.setOrientation(VERTICAL);
        infoLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the info column all the width left after the cover and
        // the 12dp gap.
        LayoutParams infoParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        infoParams.leftMargin = ScreenUtils.dpToPxInt(12);
        addView(infoLayout, infoParams);

        LinearLayout nameRow = new LinearLayout(getContext());
        nameRow.setOrientation(HORIZONTAL);
        nameRow.setGravity(Gravity.CENTER_VERTICAL);
        infoLayout.addView(nameRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tv_book_name = newText(16, 0xFF333333);
        tv_book_name.setTypeface(Typeface.DEFAULT_BOLD);
        tv_book_name.setSingleLine(true);
        tv_book_name.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the day count take its own width first, so a long name is
        // cut with an ellipsis instead of pushing the day count off the row.
        nameRow.addView(tv_book_name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tv_days = newText(12, 0xFF16AEC2);
        nameRow.addView(tv_days, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tv_tips1 = newText(13, 0xFF999999);
        tv_content1 = newText(13, 0xFF333333);
        // newRow puts each label and its value side by side, with the value 10dp after the label.
        infoLayout.addView(newRow(tv_tips1, tv_content1));

        tv_tips2 = newText(13, 0xFF999999);
        tv_content2 = newText(13, 0xFF333333);
        infoLayout.addView(newRow(tv_tips2, tv_content2));

        tv_tips1.setText("挑战进度");
        tv_tips2.setText("今日阅读");
    }

    /**
     * setTextSize(float) reads the number as scaled pixels, so 13 gives 13sp text.
     */
    private TextView newText(int sizeSp, int color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * The row's layout params (full width, 8dp top margin) are set on the row itself. They take
     * effect because initViews adds the row without passing other params.
     */
    private LinearLayout newRow(TextView tips, TextView content) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = ScreenUtils.dpToPxInt(8);
        row.setLayoutParams(rowParams);
        row.addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin = ScreenUtils.dpToPxInt(10);
        row.addView(content, contentParams);
        return row;
    }

    /**
     * Shows the challenge's length beside the book name, e.g. "21天挑战".
     */
    public void setChallengeInfo(ChallengeInfo challengeInfo) {
        // A null challengeInfo, or a null challenge type, throws NullPointerException here.
        tv_days.setText(challengeInfo.getChallengeType().getDays() + "天挑战");
    }

    public void setBookName(String bookName) {
        tv_book_name.setText(bookName);
    }

    public void setBookCover(String bookCover) {
        ImageLoader.getInstance().displayImage(bookCover, getContext(), iv_cover);
    }

    public void setTips1(String tips) {
        tv_tips1.setText(tips);
    }

    public void setContent1(String content) {
        tv_content1.setText(content);
    }

    public void setTips2(String tips) {
        tv_tips2.setText(tips);
    }

    /**
     * Takes plain text or styled text (HeaderUtils passes Html.fromHtml with a red minute count).
     */
    public void setContent2(CharSequence content) {
        tv_content2.setText(content);
    }
}

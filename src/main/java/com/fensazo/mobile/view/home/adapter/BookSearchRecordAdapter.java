/*
 * Shows search keyword strings and colours each occurrence of the current search text in the theme
 * colour. setTargetString stores the text that convert uses the next time rows are bound, so
 * callers set it before refreshing. getHighlightString is static and can be used on its own.
 */
package com.fensazo.mobile.view.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookSearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null or empty means no highlighting, so rows show the plain string.
     */
    private String targetString;

    public BookSearchRecordAdapter(List<String> data) {
        super(R.layout.item_book_hot_keywords, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both offsets are 0, so only the exact matched characters are coloured.
        helper.setText(R.id.tv_content, getHighlightString(item, targetString,
                mContext.getResources().getColor(R.color.theme_color), 0, 0));
    }

    public void setTargetString(String targetString) {
        this.targetString = targetString;
    }

    /**
     * Returns the source as a SpannableString. When a target is given, every match is coloured,
     * with the span widened by preOffset before it and endOffset after it.
     */
    public static SpannableString getHighlightString(String srcString, String targetString, int color, int preOffset, int endOffset) {
        if (StringUtils.isEmpty(targetString)) {
            return SpannableString.valueOf(srcString);
        }
        SpannableString result = new SpannableString(srcString);
        // the search text is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(targetString));
        Matcher matcher = pattern.matcher(srcString);

        // Each match gets its own span. For example, "abcab" with target "ab" gets spans [0,2) and
        // [3,5).
        while (matcher.find()) {
            result.setSpan(new ForegroundColorSpan(color), matcher.start() - preOffset,
                    matcher.end() + endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}

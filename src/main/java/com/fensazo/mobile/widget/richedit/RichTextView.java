/*
 * Rebuilds its children from an HTML string on each showHtmlText call. The pattern finds each img
 * tag; the HTML between tags becomes a TextView rendered with Html.fromHtml, and each tag's src
 * becomes a full-width ImageView loaded through ImageLoader. Views are added in source order, so
 * the column follows the document.
 */
package com.fensazo.mobile.widget.richedit;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ScreenUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图文显示：把 HTML 按 img 标签切开，文字段用 TextView 显示（保留 HTML 格式），图片段按宽度铺满显示。
 * It reads what RichTextEditor's content becomes (text with br tags and img tags) and the rules
 * the server sends as HTML.
 */
public class RichTextView extends LinearLayout {

    /**
     * Group 1 is the src value inside single or double quotes, with any attributes before it. For
     * example, <img class="a" src="x.png"/> gives "x.png". A tag without a quoted src does not
     * match and stays in the text part.
     */
    private static final Pattern IMG_PATTERN =
            Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showHtmlText(String html) {
        // Earlier content is cleared first; a null or empty string leaves the view empty.
        removeAllViews();
        if (TextUtils.isEmpty(html)) {
            return;
        }
        Matcher matcher = IMG_PATTERN.matcher(html);
        int textStart = 0;
        // textStart marks the end of the previous tag. Two tags in a row give an empty text part,
        // which addTextView drops.
        while (matcher.find()) {
            addTextView(html.substring(textStart, matcher.start()));
            addImageView(matcher.group(1));
            textStart = matcher.end();
        }
        // This is the text after the last tag, or the whole string when there is no tag.
        addTextView(html.substring(textStart));
    }

    private void addTextView(String htmlPart) {
        // The text is copied into a builder so it can be trimmed in place while keeping its
        // formatting spans.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(htmlPart));
        // Line breaks around an image come from its br tags; the view gaps stand for them.
        while (text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1))) {
            text.delete(text.length() - 1, text.length());
        }
        // For example, "<br>hi<br>" renders with line breaks around "hi" and trims down to "hi".
        while (text.length() > 0 && Character.isWhitespace(text.charAt(0))) {
            text.delete(0, 1);
        }
        // A part made only of whitespace or br tags adds no view.
        if (text.length() == 0) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setTextSize(15);
        textView.setTextColor(0xFF333333);
        textView.setLineSpacing(ScreenUtils.dpToPx(4), 1f);
        textView.setText(text);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.dpToPxInt(5);
        params.bottomMargin = ScreenUtils.dpToPxInt(5);
        addView(textView, params);
    }

    private void addImageView(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils.dpToPxInt(5);
        params.bottomMargin = ScreenUtils.dpToPxInt(5);
        // With adjustViewBounds and a wrap-content height, the image fills the width and its
        // height follows its aspect ratio.
        addView(imageView, params);
        ImageLoader.getInstance().displayImage(url, getContext(), imageView);
    }
}

/*
 * Builds the styled text of one reader page from the current chapter's data, which the constructor
 * reads once from the CurChapterComment singleton: server underlines, local underlines and
 * comments. drawLineInPage underlines each saved passage that reaches the page and adds a click
 * span that opens the host view's popup for it. When comments are enabled, it then puts a
 * CommentCountSpan badge on the last character of each paragraph that has comments, and a click on
 * the badge opens the comment dialog. Underlines are placed by matching the stored passage text in
 * the page, while the stored positions pick which matching case applies.
 */
package com.fensazo.mobile.reader.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.cache.prefer.ThemePrefer;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ThemeUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.reader.comment.CurChapterComment;
import com.fensazo.mobile.reader.widget.dialog.CommentDialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawLineHelper {
	private final String TAG = this.getClass().getSimpleName();
	private List<BookCommentBean> lineList = new ArrayList<>();
	private List<BookMark> localLineList = new ArrayList<>();
	/**
	 * Comments of the current chapter, grouped per paragraph into count badges; lineList and
	 * localLineList hold the server and local underlines.
	 */
	private List<BookCommentBean> mindList = new ArrayList<>();

	private boolean isShowButton = true;
	private Context mContext;
	private String bookId;
	private int chapterIndex;

	public DrawLineHelper(Context context, String bookId, int chapterIndex, boolean isShowButton) {
		mContext = context;
		this.bookId = bookId;
		this.isShowButton = isShowButton;
		this.chapterIndex = chapterIndex;
		mindList = CurChapterComment.getInstance().getCurChapterComment();
		lineList = CurChapterComment.getInstance().getCurChapterLine();
		localLineList = CurChapterComment.getInstance().getCurChapterLocalLine();
	}

	/**
	 * pageStart and pageEnd are compared with positions parsed from each record's section index,
	 * while spans use character offsets in shownText. Every span is exclusive at both ends.
	 */
	public SpannableString drawLineInPage(final int pageStart, final int pageEnd, final String shownText, final MagnifierTextView magnifierTextView) {
		final SpannableString spannableString = new SpannableString(shownText);

		//画划线
		for (final BookCommentBean bookMark : lineList) {
			MyLog.i(bookMark.toString());
			// Field 2 of the section index decides whether the passage starts within this page;
			// field 1 is checked only when it does not.
			int start = StringUtils.parseStringToIntArray(bookMark.getSectionIndex())[2];
			int end = StringUtils.parseStringToIntArray(bookMark.getSectionIndex())[1];
			String sectionContent = bookMark.getSectionContent();
			if (start > pageStart && start < pageEnd) {
				if (shownText.contains(sectionContent)) {
					UnderlineSpan span = new UnderlineSpan();
					// Only the first occurrence is marked.
					int index = shownText.indexOf(sectionContent);
					spannableString.setSpan(span, index, index + sectionContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new ClickSpannable(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyLog.i("SpannableString : onClick");
							magnifierTextView.setSpannableClick();
							magnifierTextView.showPopupWindow(bookMark);
						}
					}), index, index + sectionContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					// The passage text is not wholly on the page, so the longest page prefix found
					// inside the passage is underlined. For page "cdXY" and passage "abcd", "c"
					// and "cd" match and "cdX" does not, so maxEnd is 2; with no match, maxEnd
					// stays 0 and the span is empty.
					if (!shownText.contains(sectionContent) && start > pageStart && start < pageEnd) {
						UnderlineSpan span = new UnderlineSpan();
						int maxEnd = 0;
						for (int i = 1; i <= sectionContent.length() && i <= shownText.length() ; ++ i ) {
							if (sectionContent.contains(shownText.substring(0, i))) {
								maxEnd = i;
							}
						}
						spannableString.setSpan(span, 0, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						spannableString.setSpan(new ClickSpannable(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								MyLog.i("SpannableString : onClick");
								magnifierTextView.setSpannableClick();
								magnifierTextView.showPopupWindow(bookMark);
							}
						}), 0, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}

			} else {
				// Field 1 falls inside the page and the text is not wholly on it, so the tail
				// holding the passage's opening characters is underlined, as traced below. If
				// nothing matches, maxBegin stays 0 and the whole page is underlined.
				if (!shownText.contains(sectionContent) && end > pageStart && end < pageEnd) {
					UnderlineSpan span = new UnderlineSpan();
					int maxBegin = 0;
					int maxEnd = shownText.length();
					// Searches at most the last sectionContent.length() characters. The page ending "…XYab" with
					// section "abcd" matches "ab", so maxBegin = length - 2.
					for (int i = sectionContent.length() - 1; i > 0 ; -- i ) {
						if (shownText.substring(Math.max(0, shownText.length() - sectionContent.length())).contains(sectionContent.substring(0, i))) {
							maxBegin = shownText.length() - i;
							break;
						}
					}
					spannableString.setSpan(span, maxBegin, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					//点击事件
					spannableString.setSpan(new ClickSpannable(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyLog.i("SpannableString : onClick");
							magnifierTextView.setSpannableClick();
							magnifierTextView.showPopupWindow(bookMark);
						}
					}), maxBegin, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		//画本地划线
		for (final BookMark bookLine : localLineList) {
			MyLog.i(bookLine.toString());
			// Local bookmarks follow the same three cases, except that a field-2 position equal to
			// pageEnd also counts when the whole passage text is on the page.
			int[] index = StringUtils.parseStringToIntArray(bookLine.getSection_index());
			int start = index[2];

			String sectionContent = bookLine.getSection_content();
			if (start > pageStart && start <= pageEnd) {
				if (shownText.contains(sectionContent)) {
					UnderlineSpan span = new UnderlineSpan();
					int lastIndex = shownText.indexOf(sectionContent);
					spannableString.setSpan(span, lastIndex, lastIndex + sectionContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new ClickSpannable(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyLog.i("SpannableString : onClick");
							magnifierTextView.setSpannableClick();
							magnifierTextView.showPopupWindow(bookLine);
						}
					}), lastIndex, lastIndex + sectionContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					if (!shownText.contains(sectionContent) && index[2] > pageStart && index[2] < pageEnd) {
						UnderlineSpan span = new UnderlineSpan();
						int maxEnd = 0;
						for (int i = 1; i <= sectionContent.length() && i <= shownText.length(); ++i) {
							if (sectionContent.contains(shownText.substring(0, i))) {
								maxEnd = i;
							}
						}
						spannableString.setSpan(span, 0, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						spannableString.setSpan(new ClickSpannable(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								MyLog.i("SpannableString : onClick");
								magnifierTextView.setSpannableClick();
								magnifierTextView.showPopupWindow(bookLine);
							}
						}), 0, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}

			} else {
				if (!shownText.contains(sectionContent) && index[1] > pageStart && index[1] < pageEnd) {
					UnderlineSpan span = new UnderlineSpan();
					int maxBegin = 0;
					int maxEnd = shownText.length();
					for (int i = sectionContent.length() - 1; i > 0; --i) {
						if (shownText.substring(Math.max(0, shownText.length() - sectionContent.length())).contains(sectionContent.substring(0, i))) {
							maxBegin = shownText.length() - i;
							break;
						}
					}
					spannableString.setSpan(span, maxBegin, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					//点击事件
					spannableString.setSpan(new ClickSpannable(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyLog.i("SpannableString : onClick");
							magnifierTextView.setSpannableClick();
							magnifierTextView.showPopupWindow(bookLine);
						}
					}), maxBegin, maxEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		//画想法
		if (isShowButton&&!mindList.isEmpty()) {
			// Each newline closes a paragraph running from begin to that newline. Text after the
			// last newline gets no badge, and because begin moves to the newline's offset, later
			// paragraphs include their leading newline.
			Pattern p = Pattern.compile("\n");
			Matcher m = p.matcher(shownText);
			MyLog.i(TAG, "页面范围:" + pageStart + "," + pageEnd);
			int begin = 0;
			while (m.find()) {
				int end = m.start();
				// Offsets are multiplied by 3 and shifted by pageStart to compare with stored
				// positions. With pageStart 100, begin 0 and a newline at 20, the range is above
				// 100 up to 160, so a comment whose field 2 is 130 lands in it.
				int start = begin * 3 + pageStart;
				int endLo = end * 3 + pageStart;
				MyLog.i(TAG, "分段start" + start + ",end:" + endLo);
				final List<BookCommentBean> tempMinds = new ArrayList<>();
				for (BookCommentBean bookMind : mindList) {
					int[] cur = StringUtils.parseStringToIntArray(bookMind.getSectionIndex());
					if (cur[2] > start && cur[2] <= endLo) {
						tempMinds.add(bookMind);
					}
				}
				// Paragraphs without comments get no badge but still advance begin.
				if (tempMinds.isEmpty()) {
					begin = end;
					continue;
				}
				// Bookmark describing the paragraph, handed to the comment dialog along with the
				// grouped comments; its section index is chapterIndex, start, endLo.
				final BookMark tempMind = new BookMark();
				tempMind.setSection_chapter_id(chapterIndex);
				tempMind.setBook_id(bookId);
				tempMind.setSection_content(shownText.substring(begin, end));
				tempMind.setSection_index(StringUtils.parseIntArrayToString(new int[]{chapterIndex, start, endLo}));
				// The badge replaces the character before the newline, and its text is that
				// character followed by the count, e.g. "。3" for three comments.
				spannableString.setSpan(new CommentCountSpan(AppCache.getContext(), shownText.substring(end - 1, end) + tempMinds.size(), magnifierTextView.getTextSize()), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				//点击事件
				spannableString.setSpan(new ClickSpannable(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyLog.i("SpannableString : onClick");
						magnifierTextView.setSpannableClick();
						CommentDialogUtil.showCommentDialog(tempMinds, mContext, tempMind);
					}
				}), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				begin = end;
			}
		}

		return spannableString;
	}

	/**
	 * Forwards clicks to the given listener and only recolors its text from the current theme.
	 * Because updateDrawState skips super, ClickableSpan's default link color and underline are
	 * not applied, and underlining is left to the separate UnderlineSpan.
	 */
	private class ClickSpannable extends ClickableSpan implements View.OnClickListener {
		private View.OnClickListener onClickListener;

		public ClickSpannable(View.OnClickListener onClickListener) {
			this.onClickListener = onClickListener;
		}

		@Override
		public void onClick(View v) {
			onClickListener.onClick(v);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(ThemeUtils.getTextColor(ThemePrefer.getTheme()));
		}
	}
}

/*
 * Builds the selectable text view for one reader page and connects its selection actions to the
 * rest of the reader. createMagnifierTextView joins and normalizes the page's paragraphs, styles
 * the view from the theme and font settings, and registers the listeners. Copy shows a toast and
 * share posts the selection through shareDigest. Underlining or writing a note calls
 * createDrawLineBean, which finds the selection in the page's byte buffer and turns it into a
 * BookMark with byte offsets. init must supply the TextPageManager before any underline or note
 * action, and createMagnifierTextView must run before addMagnifierTextView, which reads the
 * Context it stores.
 */
package com.fensazo.mobile.reader.widget.text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.cache.prefer.ThemePrefer;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.sys.LogingInfo;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ThemeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.reader.WriteCommentActivity;
import com.fensazo.mobile.reader.bookmark.BookMarkManager;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.reader.comment.CommentButtonManager;
import com.fensazo.mobile.reader.comment.CommentShowListener;
import com.fensazo.mobile.reader.comment.CurChapterComment;
import com.fensazo.mobile.reader.comment.CurCommentListener;
import com.fensazo.mobile.reader.widget.readview.TextPageManager;
import com.fensazo.mobile.view.home.dialog.ShareDialog;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Vector;

public class TextViewCreator {
    /**
     * Used as both the left and the right margin of the text view.
     */
    private static final int marginLeft = ScreenUtils.dpToPxInt(15);
    private MagnifierTextView mMagnifierTextView;
    private String mContent;
    private SelectableTextHelper mSelectableTextHelper;
    private Context mContext;
    private TextPageManager mTextPageManager;
    private boolean isShowButton= false;
    /**
     * The manager must be set before any underline or note action, because createDrawLineBean
     * reads the page's positions and bytes from it.
     */
    public void init(TextPageManager textPageManager){
        this.mTextPageManager = textPageManager;
    }

    public MagnifierTextView createMagnifierTextView(Context context, Vector<String> paragraphList, float textFont) {
        // This value is read once per page. Later show or hide callbacks receive their own
        // parameter and do not update this field.
        isShowButton = CommentButtonManager.getInstance().getIsShowButton();
        // Two fifths of textFont is used in the top margin and added to the value passed to
        // setLineSpacing. For example, textFont 10 gives 4, so the top margin is 15dp + 16dp + 4
        // px and the spacing value is 14.
        float extraLineSpace = textFont/5*2;
        float top_margin = ScreenUtils.dpToPxInt(15f) + ScreenUtils.dpToPxInt(16f) + extraLineSpace;
        mContext = context;
        mContent = "";
        // Paragraphs are joined with no separator, so any breaks must already be in the strings as
        // '@', which the next step turns into newlines.
        for (String s : paragraphList) {
            mContent += s;
        }
        mContent = mContent.replaceAll("@", "\n");
        // Only ASCII spaces are removed. Full-width spaces survive and are handled next.
        mContent = mContent.replace(" ", "");
        // The order matters: four full-width spaces become three tabs before pairs are replaced.
        // If pairs ran first, a run of four would become six tabs.
        mContent = mContent.replaceAll("　　　　", "\t\t\t");
        mContent = mContent.replaceAll("　　", "\t\t\t");

        mMagnifierTextView = new MagnifierTextView(context);
        FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textViewLayoutParams.setMargins(marginLeft, (int)top_margin, marginLeft, 0);
        mMagnifierTextView.setLayoutParams(textViewLayoutParams);
        mMagnifierTextView.setText(mContent);
        mMagnifierTextView.setBackgroundColor(context.getResources().getColor(ThemeUtils.getThemeColor(ThemePrefer.getTheme())));
        // With a multiplier of 0, the Android line height equals the added value alone. textFont
        // 10 gives a fixed 14 px pitch, whatever text size is set below.
        mMagnifierTextView.setLineSpacing(textFont+extraLineSpace, 0);
        mMagnifierTextView.setTextColor(ThemeUtils.getTextColor(ThemePrefer.getTheme()));
        // The text size comes from the stored setting in pixels, not from the textFont argument.
        mMagnifierTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SettingPrefer.getReadFontSize());
        resetDrawLine(mTextPageManager,isShowButton);
        mSelectableTextHelper = new SelectableTextHelper.Builder(mMagnifierTextView)
                .setSelectedColor(mContext.getResources().getColor(R.color.selected_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(mContext.getResources().getColor(R.color.cursor_handle_color))
                .build();
        // Dragging a selection handle shows the magnifier at the touch point, and lifting the
        // finger hides it.
        mSelectableTextHelper.setOnTouchListener(new TouchListener() {
            @Override
            public void onMotionEventMove(int x, int y) {
                mMagnifierTextView.showMagnifier(x, y);
            }

            @Override
            public void onMotionEventUp() {
                mMagnifierTextView.dismissMagnifier();
            }
        });
        mSelectableTextHelper.setSelectListener(new OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence content) {

            }

            @Override
            public void onCopy() {
                ToastUtils.showSingleToast("复制成功");
                mMagnifierTextView.setIsTouchEvent(true);
            }

            @Override
            public void onShared(int startPos, int endPos, CharSequence content, BookInfo bookInfo) {
                // Sharing and writing a note both stop silently for users who are not logged in,
                // while copy and underline do not check.
                if (!LogingInfo.checkIsLogin()) {
                    return;
                }
                mMagnifierTextView.setIsTouchEvent(true);
                shareDigest(content,bookInfo);
            }

            @Override
            public void onDrawLine(int startPos, int endPos, CharSequence content) {
                BookMark lineBean = createDrawLineBean(mTextPageManager,content.toString());
                // Null means the selected text was not found in the page bytes, so nothing is
                // stored.
                if (lineBean == null) return;
                BookMarkManager.getInstance().addLocalLine(lineBean);
                resetDrawLine(mTextPageManager,isShowButton);
                mMagnifierTextView.setIsTouchEvent(true);
            }

            @Override
            public void onWriteMind(int startPos, int endPos, CharSequence content) {
                if (!LogingInfo.checkIsLogin()) {
                    return;
                }
                mMagnifierTextView.setIsTouchEvent(true);
                BookMark lineBean = createDrawLineBean(mTextPageManager,content.toString());
                if (lineBean != null) {
                    // The section index holds the chapter, then the start byte offset, then the
                    // end byte offset, in the order built in createDrawLineBean.
                    int[] index = StringUtils.parseStringToIntArray(lineBean.getSection_index());
                    // The cast requires the Context passed to createMagnifierTextView to be an
                    // Activity.
                    WriteCommentActivity.start((Activity) mContext, lineBean.getSection_content(), index[1], index[2], lineBean.getBook_id(), lineBean.getSection_chapter_id());
                } else {
                    ToastUtils.showSingleToast("内部错误");
                }
            }

            @Override
            public void onCancel() {
                mMagnifierTextView.setIsTouchEvent(true);
            }
        });
        // lineListener is initialized at its declaration, so it is already set when this runs.
        mMagnifierTextView.setDeleteDrawLineListener(lineListener);
        CommentButtonManager.getInstance().setCommentShowListener(new CommentShowListener() {
            @Override
            public void isShowCommentButton(boolean isShowButton) {
                resetDrawLine(mTextPageManager,isShowButton);
            }
        });
        CurChapterComment.getInstance().setCurCommentListener(new CurCommentListener() {
            @Override
            public void onCommentChange() {
                resetDrawLine(mTextPageManager,isShowButton);

            }
        });
        return mMagnifierTextView;
    }
    /**
     * The selected text and the book's details are sent to queryShareTemplate. On success, the
     * returned id is saved and a share dialog opens with the returned title, content, URL and
     * picture.
     */
    private void shareDigest(CharSequence content,BookInfo bookInfo) {
        new HttpRequest<ShareTemplateEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("type", AppConst.shareType[2]);
                params.put("bookId",bookInfo.getId());
                params.put("bookName",bookInfo.getName());
                params.put("bookDigestContent",content);
                params.put("bookCover",bookInfo.getCover());
                params.put("bookAuthor",bookInfo.getAuthor());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity shareTemplateEntity) {
                super.onSuccess(shareTemplateEntity);
                UserPrefer.setShareId(String.valueOf(shareTemplateEntity.getData().getId()));
                ShareTemplateEntity.DataBean dataBean = shareTemplateEntity.getData();
                ShareDialog shareDialog = new ShareDialog((Activity) mContext, dataBean.getTitle(), dataBean.getContent(), dataBean.getUrl(), dataBean.getPicture());
                shareDialog.show();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }
    /**
     * Both deletion callbacks pass the current page manager and the isShowButton value read at
     * creation to resetDrawLine.
     */
    private DeleteDrawLineListener lineListener = new DeleteDrawLineListener() {
        @Override
        public void delete(BookCommentBean commentBean) {
            resetDrawLine(mTextPageManager,isShowButton);
        }

        @Override
        public void deleteLocalLine(BookMark lineBean) {
            resetDrawLine(mTextPageManager,isShowButton);
        }
    };

    /**
     * This reads mContext, so createMagnifierTextView must have run first.
     */
    public void addMagnifierTextView(final FrameLayout parent, final MagnifierTextView textView, TextViewTouchListener textViewTouchListener) {
        parent.setBackgroundColor(mContext.getResources().getColor(ThemeUtils.getThemeColor(ThemePrefer.getTheme())));
        // The zero-length translation clears any offset left over from removeMagnifierTextView.
        // The view is added only when that animation ends, not synchronously.
        textView.animate().translationX(0).setDuration(0).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator a) {
                parent.addView(textView);
            }
        }).start();
        textView.setTextViewTouchListener(textViewTouchListener);
    }

    public void removeMagnifierTextView(final FrameLayout parent, final MagnifierTextView textView, int duration) {
        // The parameter named duration is the horizontal distance in pixels, and the slide always
        // lasts 300 ms. The view is detached when the slide ends.
        textView.animate().translationX(duration).setDuration(300).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator a) {
                parent.removeView(textView);
            }
        }).start();
    }

    /**
     * The selection is matched against each space-separated segment of the current page's raw
     * bytes. If several segments contain it, the last match wins. An empty page or no match
     * returns null.
     */
    private BookMark createDrawLineBean(TextPageManager textPageManager,String content) {
        String lopContent = content.replace(" ", "");
        if (lopContent.endsWith("\n")) lopContent = lopContent.substring(0, lopContent.length() - 1);

        //复制当前页的字节
        byte[] buff = new byte[textPageManager.getCurEndPos() - textPageManager.getCurBeginPos()];
        int begin = textPageManager.getCurBeginPos();
        for (int i = 0; i < buff.length; i++) {
            buff[i] = textPageManager.getMbBuff().get(begin++);
        }

        // Scanner decodes with the default charset, the same one getBytes uses below, so byte
        // counts line up with the buffer.
        Scanner scanner = new Scanner(new ByteArrayInputStream(buff)).useDelimiter(" ");
        BookMark bookMark = new BookMark();
        int segmentBytePos = 0;
        while (scanner.hasNext()) {
            String word = scanner.next();
            // Each segment after the first follows one delimiter byte, which is skipped so that
            // segmentStart points at the segment's first byte.
            if (segmentBytePos < buff.length && buff[segmentBytePos] == ' ') segmentBytePos++;
            int segmentStart = segmentBytePos;
            // The byte length is taken before the \r removal and tab rewriting, so the offsets
            // still follow the raw buffer.
            segmentBytePos += word.getBytes().length;
            word = word.replace("\r", "");
            word = word.replaceAll("　　　　", "\t\t\t").replaceAll("　　", "\t\t\t");
            // The segment is normalized the same way as the displayed text, so the selection can
            // match it. start is a character index in that normalized text.
            if (word.contains(lopContent)) {
                int start = word.indexOf(lopContent);
                int length = lopContent.length();
                // A match starting within the first four characters snaps to the segment's start.
                // For example, start 3 becomes 0, so startPos equals curBeginPos plus
                // segmentStart.
                if (start <= 4) {
                    start = 0;
                }

                bookMark.setStatus(1);
                bookMark.setBook_id(textPageManager.getBookId());
                bookMark.setSection_chapter_id(textPageManager.getCurChapter());
                bookMark.setSection_title(ChapterManager.getInstance().getCurrentChapterTitle());
                bookMark.setNote_type(1);
                bookMark.setSection_content(lopContent);
                // Offsets are curBeginPos plus the segment's byte offset plus three bytes per
                // character. For example, curBeginPos 3000, segment offset 0, start 10 and length 5
                // give 3030 to 3045. endPos is clamped to curEndPos.
                int startPos = textPageManager.getCurBeginPos() + segmentStart + start*3; //每个中文三个字节
                int endPos = textPageManager.getCurBeginPos() + segmentStart + (start + length)*3; //每个中文三个字节
                if (endPos > textPageManager.getCurEndPos()) {
                    endPos = textPageManager.getCurEndPos();
                }
                // The stored index holds the chapter, then startPos, then endPos, and onWriteMind
                // reads it back in that order.
                int[] sections = new int[]{textPageManager.getCurChapter(), startPos, endPos};
                bookMark.setSection_index(StringUtils.parseIntArrayToString(sections));
            }
        }
        scanner.close();
        // The content stays empty only when no segment matched.
        if (TextUtils.isEmpty(bookMark.getSection_content())) {
            return null;
        }
        return bookMark;
    }
    private void resetDrawLine(TextPageManager textPageManager,boolean isShowButton) {

    }
}

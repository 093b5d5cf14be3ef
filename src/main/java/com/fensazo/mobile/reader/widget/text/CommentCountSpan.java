/*
 * Draws a comment-count badge in place of the spanned text: a rounded, color-filled rectangle with
 * the text on it in white, and its first character drawn again in black. The constructors store
 * the text and resolve the dp and sp sizes against the application context's display metrics. They
 * also compute the badge width before any layout. getSize reports that width plus a right margin,
 * and draw builds fresh paints from the stored resource ids on every call. Empty text leaves every
 * field unset, so the span measures zero wide and draws nothing.
 */
package com.fensazo.mobile.reader.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.fensazo.mobile.R;

public class CommentCountSpan extends ReplacementSpan {
	private Paint mBgPaint;
	private Paint mTextPaint;
	private Context mContext;
	private float mTextSize;//评论数量文字大小
	private float mBgHeight;  //背景高
	private float mBgWidth;   //背景宽
	private float mRadius;  //圆角半径
	private int mTextColorResId;
	private float mRightMargin;
	private int mBgColorResId;
	private String mText;
	/**
	 * Text size for the black first character only; zero, as the first constructor leaves it,
	 * makes draw fall back to the size of the paint it is given.
	 */
	private float originalTextSize;




	/**
	 * 构造函数
	 * @param context
	 * @param bgColorResId 背景颜色
	 * @param text
	 */
	public CommentCountSpan(Context context, int bgColorResId, String text){
		if(TextUtils.isEmpty(text)){
			return;
		}
		initDefaultValue(context, bgColorResId, text);
		//计算背景宽
		mBgWidth = caculateBgWidth(text);
		//初始化paint
		initPaint();
	}

	/**
	 * Uses the silver-grey background and keeps value as the first character's text size, such as
	 * the host view's text size.
	 */
	public CommentCountSpan(Context context, String text, float value){
		if(TextUtils.isEmpty(text)){
			return;
		}
		initDefaultValue(context, R.color.bg_silver_grey, text);
		//计算背景宽
		mBgWidth = caculateBgWidth(text);
		originalTextSize = value;
		//初始化paint
		initPaint();
	}

	private void initPaint() {
		mBgPaint = new Paint();
		mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
		mBgPaint.setStyle(Style.FILL); //设置填充样式
		mBgPaint.setAntiAlias(true);//设置抗锯齿

		mTextPaint = new TextPaint();
		mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setAntiAlias(true);//抗锯齿
		mTextPaint.setTextAlign(Align.CENTER);//设置字体的中心点为起始点, 这样就可以方便画字符串了, 不用计算原点
	}

	private void initDefaultValue(Context context, int strId, String text) {
		mContext = context.getApplicationContext();
		mBgColorResId = strId;
		mText = text;
		//初始化默认值
		mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, mContext.getResources().getDisplayMetrics());
		//text右边距
		mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
		//圆角半径
		mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics());
		//text文字大小
		mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, mContext.getResources().getDisplayMetrics());

		mTextColorResId = R.color.white;
	}

	/**
	 * 计算背景宽度
	 * @param text
	 * @return
	 */
	private float caculateBgWidth(String text) {
		// Example: for "。3" the width is the measured glyph bounds of both characters at 13sp plus
		// 4dp on each side, while a single character gives a square as wide as the 17dp height.
		if(text.length() > 1){
			//测量text的实际高和宽, measure text width
			Rect rect = new Rect();
			Paint paint = new Paint();
			paint.setTextSize(mTextSize);
			paint.getTextBounds(text, 0, text.length(), rect);
			//text左右的边距
			float textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
			//多于一个字符时 宽是左右margin值加上text的实际宽度
			float w = rect.width() + textMargin*2;
			return w;
		}
		//只有一个字符时 宽与高相等
		return mBgHeight;
	}

	/**
	 * 设置text右边距
	 * @param dpValue
	 */
	public void setRightMarginDpValue(int dpValue){
		// mContext is set only when the constructor got non-empty text, so this does nothing on an
		// empty span.
		if (mContext == null) {
			return;
		}
		mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
	}

	/**
	 * fm is left untouched, so the span adds width without changing the line's ascent or descent.
	 */
	@Override
	public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		//返回整个span的宽度，包括背景的宽度+右边距
		return (int) (mBgWidth+mRightMargin);
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
	                 int top, int y, int bottom, Paint paint) {
		if (TextUtils.isEmpty(mText)) {
			return;
		}

		Paint bgPaint = new Paint();
		//画背景
		bgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
		bgPaint.setStyle(Style.FILL);
		bgPaint.setAntiAlias(true);
		//获取文本属性
		FontMetrics fm = paint.getFontMetrics();
		// Centers the background on the ascent-to-descent band around baseline y: for ascent -40,
		// descent 10 and a height of 51, bgT is y - 40.5.
		float bgT = (y+(fm.descent-fm.ascent-mBgHeight)/2) + fm.ascent;
		float left = x + mTextSize;
		float right = x + mBgWidth + mTextSize/2;
		float bgBottom = bgT + mBgHeight;
		// Text containing a closing double quotation mark gets a background 10 pixels wider on the
		// right.
		if (mText.contains("”")) {
			//背景矩形
			RectF bgRectF = new RectF(left, bgT, right + 10, bgBottom);
			canvas.drawRoundRect(bgRectF, mRadius, mRadius, bgPaint);
		} else {
			//背景矩形
			RectF bgRectF = new RectF(left, bgT, right, bgBottom);
			canvas.drawRoundRect(bgRectF, mRadius, mRadius, bgPaint);
		}

		TextPaint tp = new TextPaint();
		//文字颜色
		tp.setColor(mContext.getResources().getColor(mTextColorResId));
		tp.setTextSize(mTextSize);
		tp.setAntiAlias(true);//抗锯齿
		tp.setTextAlign(Align.CENTER);//设置字体的中心点为起始点
		FontMetrics fontMetrics = tp.getFontMetrics();
		// Subtracting the negative top below turns the top edge of this box, centered in the
		// background, into a baseline.
		float textHeight = fontMetrics.bottom - fontMetrics.top;//测量text文字的高
		// With the quotation mark, only the text after the first character is drawn, centered on x
		// + mBgWidth; otherwise the whole text is centered on x + mBgWidth/2.
		if (mText.contains("”")) {
			//绘制文字 注意这里是baseline的y坐标
			canvas.drawText(mText.substring(1), x + mBgWidth, bgT+(mBgHeight-textHeight)/2 - fontMetrics.top, tp);

		} else {
			//绘制文字 注意这里是baseline的y坐标
			canvas.drawText(mText, x+mBgWidth/2, bgT+(mBgHeight-textHeight)/2 - fontMetrics.top, tp);

		}
		TextPaint firstCharPaint = new TextPaint();
		//文字颜色
		firstCharPaint.setColor(mContext.getResources().getColor(R.color.black));
		// The first character is drawn in black at x + mBgWidth/2, using originalTextSize when it
		// is positive.
		firstCharPaint.setTextSize(originalTextSize > 0 ? originalTextSize : paint.getTextSize());
		firstCharPaint.setAntiAlias(true);//抗锯齿
		firstCharPaint.setTextAlign(Align.CENTER);//设置字体的中心点为起始点
		//绘制文字 注意这里是baseline的y坐标
		canvas.drawText(mText.substring(0, 1), x+mBgWidth/2, bgT+(mBgHeight-textHeight)/2 - fontMetrics.top, firstCharPaint);
	}
}

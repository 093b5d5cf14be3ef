/*
 * Lets a reader write what they gained from a book, shows their reading contribution figures, and
 * opens a share dialog once the note is saved. The book id, name and cover arrive as intent extras
 * set by start. initData loads the contribution from queryContribution into four text views and
 * keeps it in contribution. The operate button posts the note through addBookComment, and only on
 * success does shareGainsData request a share template, which reuses the contribution if it has
 * arrived. Dismissing the share dialog closes the activity.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.InputFilterLength;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.ReadContributionEntity;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;

import java.util.HashMap;
import java.util.Map;

public class LearnGainsActivity extends BaseActivity {

	@BindView(R.id.tv_book_name) TextView tv_book_name;
	@BindView(R.id.tv_time) TextView tv_time;
	@BindView(R.id.tv_gongyang) TextView tv_gongyang;
	@BindView(R.id.tv_paper) TextView tv_paper;
	@BindView(R.id.tv_trees) TextView tv_trees;
	@BindView(R.id.et_content) EditText et_content;
	/**
	 * Read with getIntExtra, so it is 0 when the extra is missing.
	 */
	private Integer bookId;
	String bookName;
	String bookCover;
	ReadContributionEntity.ReadContribution contribution;

	@Override
	protected int getLayout() {
		return R.layout.activity_learn_gains;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		bookId = this.getIntent().getIntExtra("bookId", 0);
		bookName = this.getIntent().getStringExtra("bookName");
		bookCover = this.getIntent().getStringExtra("bookCover");
		tv_book_name.setText(bookName);
		// Limits the note through InputFilterLength set up with 1000.
		et_content.setFilters(new InputFilter[] { new InputFilterLength(1000) });
	}

	@Override
	protected void initData() {
		getContribution();
	}
	private void getContribution() {
		new HttpRequest<ReadContributionEntity>() {

			@Override
			public String createJson() {
				// Sends HttpRequest's default body unchanged, so this request carries no book id.
				return super.createJson();
			}

			@Override
			protected void onSuccess(ReadContributionEntity result) {
				super.onSuccess(result);
				contribution = result.getData();
				// The four setText calls share one try block, so an exception in any of them stops
				// the rest and leaves those views showing their layout text; the exception is
				// discarded.
				try {
					tv_time.setText(FormatUtils.getDecimal(contribution.getMinutes().longValue(), 2)+"分钟");
					tv_gongyang.setText(FormatUtils.getDecimal(contribution.getOxygen().floatValue(), 2)+"升");
					tv_paper.setText(FormatUtils.getDecimal(contribution.getPaper().floatValue(), 2)+"克纸");
					tv_trees.setText(FormatUtils.getDecimal(contribution.getTree().floatValue(), 2)+"棵树");
				} catch (Exception ex) {
				}
			}

		}.start(HomeService.class,"queryContribution");
	}

	public static void start(Context context, String bookName, Integer bookId, String bookCover) {
		Intent intent = new Intent(context, LearnGainsActivity.class);
		intent.putExtra("bookName", bookName);
		intent.putExtra("bookId", bookId);
		intent.putExtra("bookCover", bookCover);
		context.startActivity(intent);
	}

	/**
	 * tv_back finishes without saving, and tv_operate submits the note.
	 */
	@OnClick({ R.id.tv_back, R.id.tv_operate })
	protected void operate(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.tv_operate:
				MakeComment();
				break;
		}
	}

	private void MakeComment() {
		String comment = et_content.getText().toString();
		// Empty input stops here with a toast and sends nothing; what counts as empty is decided
		// by StringUtils.isEmpty.
		if(StringUtils.isEmpty(comment)) {
			ToastUtils.showSingleToast("请输入一点内容哟~");
			return;
		}
		new HttpRequest<BaseEntity>() {
			@Override
			public String createJson() {
				Map<String, Object> map = new HashMap<>();
				// Every value is sent as a string: note_type is fixed at 2, status at 1, and each
				// section field is always an empty string.
				map.put("book_id", String.valueOf(bookId));
				map.put("note_type", String.valueOf(2));
				map.put("status", String.valueOf(1));
				map.put("section_chapter_id", "");
				map.put("section_paragraph_no", "");
				map.put("note", comment);
				map.put("section_title", "");
				map.put("section_content", "");
				map.put("section_index", "");
				return new Gson().toJson(map);
			}

			@Override
			protected void onSuccess(BaseEntity result) {
				super.onSuccess(result);
				// Sharing starts only after the note is saved, so a failed save never opens the
				// share dialog.
				shareGainsData();
			}

			@Override
			protected void onFail(int code, String msg, BaseEntity result) {
				super.onFail(code, msg, result);
				// Shows the message carried in the failed result.
				ToastUtils.showSingleToast(result.getMessage());
			}
		}.start(HomeService.class,"addBookComment");
	}

	/**
	 * Uses contribution loaded by getContribution when present. The same numbers fill the share card.
	 */
	private void shareGainsData() {
		// If contribution is still null, because the contribution request has not returned or did
		// not succeed, the four figure keys are left out of the body entirely.
		new HttpRequest<ShareTemplateEntity>() {

			@Override
			public String createJson() {
				Map<String, Object> map = new HashMap<>();
				// The share type is the entry at index 20 of AppConst.shareType.
				map.put("type", AppConst.shareType[20]);
				if (contribution != null) {
					map.put("minutes", FormatUtils.getDecimal(contribution.getMinutes().longValue(), 2));
					map.put("contributionPaper", FormatUtils.getDecimal(contribution.getPaper().floatValue(), 2));
					map.put("contributionTree", FormatUtils.getDecimal(contribution.getTree().floatValue(), 2));
					map.put("contributionOxygen", FormatUtils.getDecimal(contribution.getOxygen().floatValue(), 2));
				}
				map.put("bookName", bookName);
				map.put("bookCover", bookCover);
				// The note is read again from the field at request time rather than reused from
				// MakeComment, so it reflects whatever the field holds when the share request is
				// built.
				map.put("bookNoteContent", et_content.getText().toString());
				return new Gson().toJson(map);
			}

			@Override
			protected void onSuccess(ShareTemplateEntity result) {
				super.onSuccess(result);
				// The template's id is saved as the current share id before the dialog opens.
				UserPrefer.setShareId(String.valueOf(result.getData().getId()));
				ShareTemplateEntity.DataBean data = result.getData();
				ShareDialog dialog = new ShareDialog(LearnGainsActivity.this, data.getTitle(), data.getContent(), data.getUrl(), data.getPicture());
				dialog.show();
				// Any dismissal of the dialog finishes the activity, whether or not anything was
				// shared.
				dialog.setOnDismissListener(dialog1 -> finish());
			}

		}.start(HomeService.class,"queryShareTemplate");
	}
}

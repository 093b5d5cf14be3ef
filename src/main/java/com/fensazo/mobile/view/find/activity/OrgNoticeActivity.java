/*
 * Displays an organization's notice title and content and lets a president or administrator edit
 * and publish it. isEditable tracks the editing state: the first tap on the publish button unlocks
 * the fields, and the next tap sends the text through OrganizeService's publishNotice. A
 * successful publish copies the sent text into the local organization, returns it under
 * OrgSettingActivity.REQ_EDIT_NOTICE and closes the screen.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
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
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.InputFilterLength;
import com.fensazo.mobile.common.utils.KeyboardUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.org.Organization;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 读书会公告
 */

public class OrgNoticeActivity extends BaseActivity {


  @BindView(R.id.et_title) EditText et_title; //公告标题
  @BindView(R.id.et_content) EditText et_content; //公告内容
  @BindView(R.id.tv_pub) TextView tv_pub; //发布

  private Organization organization;


  /**
   * False means the next tap on tv_pub unlocks the fields; true means it publishes. Starts true
   * only when a president or administrator opens an organization that has no notice.
   */
  private boolean isEditable;

  @Override
  protected void initView(Bundle savedInstanceState) {
    this.organization = (Organization) getIntent().getSerializableExtra("organization");
    // Input is capped with InputFilterLength at 40 for the title and 1000 for the content.
    et_title.setFilters(new InputFilter[]{new InputFilterLength(40)});
    et_content.setFilters(new InputFilter[]{new InputFilterLength(1000)});


    String noticeTitle = organization.getNoticeTitle();
    String noticeContent = organization.getNotice();
    et_title.setText(noticeTitle);
    et_content.setText(noticeContent);

    // Only a president or administrator gets the button. With both title and notice empty they
    // start in edit mode; otherwise the text stays locked until the button is tapped.
    if (organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex() || organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
      tv_pub.setVisibility(View.VISIBLE); //显示按钮
      //题目内容都为空, 表示无公告，需要显示按钮进行发布
      if (StringUtils.isEmpty(organization.getNoticeTitle()) && StringUtils.isEmpty(organization.getNotice())) {
        setTextEditable(true);
        tv_pub.setText("发布");
        isEditable = true;
      } else {
        setTextEditable(false);
      }
    } else {
      // Other viewers get a read-only screen; INVISIBLE keeps the button's space in the layout.
      tv_pub.setVisibility(View.INVISIBLE);
      setTextEditable(false); //设置不可编辑
      // The placeholder hints are set only when the title is empty, and each one appears only
      // while its field is empty.
      if (StringUtils.isEmpty(noticeTitle)) {
        et_content.setHint("暂无公告");
        et_title.setHint("暂无公告");
      }
    }
  }

  private void setTextEditable(boolean enable) {

    et_title.setEnabled(enable);
    et_content.setEnabled(enable);

    if (enable) {
      //光标移到标题末尾并弹出键盘
      int selectionStart = organization.getNoticeTitle() == null ? 0 : organization.getNoticeTitle().length();
      et_title.setSelection(selectionStart);
      KeyboardUtils.showKeyboard(this, et_title);

    }
  }

  @Override
  protected void initData() {

  }

  @OnClick(R.id.tv_pub)
  protected void onPubClick() {
    if (!isEditable) {
      isEditable = true;
      setTextEditable(true);
      tv_pub.setText("发布");

    } else {
      publishNotice(); //发布公告
    }

  }

  /**
   * 发布公告
   */
  private void publishNotice() {

    String title = et_title.getText().toString();
    String content = et_content.getText().toString();

    // A title without content, or content without a title, is rejected with a toast. When both are
    // empty, both checks pass and empty strings are sent.
    if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
      ToastUtils.showSingleToast("请完善公告的标题");
      return;
    }

    if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
      ToastUtils.showSingleToast("请完善公告的内容");
      return;
    }

    new HttpRequest<BaseEntity>(){

      @Override
      public String createJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("notice", content);
        map.put("notice_title", title);
        map.put("id", organization.getId());

        return new Gson().toJson(map);
      }

      @Override
      protected void onSuccess(BaseEntity baseEntity) {
        super.onSuccess(baseEntity);
        //发布成功，通知原页面更新
        organization.setNotice(content);
        // The local copy takes the sent values and returns under REQ_EDIT_NOTICE, the code
        // startForResult requests with.
        organization.setNoticeTitle(title);
        Intent result = new Intent();
        result.putExtra("organization", organization);
        setResult(OrgSettingActivity.REQ_EDIT_NOTICE, result);
        finish();

      }
    }.start(OrganizeService.class, "publishNotice");
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_organization_notice;
  }

  public static void startForResult(Activity context, Organization organization) {
    Intent intent = new Intent(context, OrgNoticeActivity.class);
    intent.putExtra("organization", organization);
    context.startActivityForResult(intent, OrgSettingActivity.REQ_EDIT_NOTICE);
  }
}

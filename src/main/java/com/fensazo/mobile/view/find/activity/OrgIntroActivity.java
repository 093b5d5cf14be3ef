/*
 * Shows a screen for editing an organization's description and saves it to the server on confirm.
 * startForResult passes the Organization as a serializable extra, and initView reads it back to
 * pre-fill the text field and cap its input with InputFilterLength(400). Tapping confirm sends the
 * id and current text to OrganizeService's updateDesc. Only after that request succeeds does it
 * return the text to the caller and close.
 */
package com.fensazo.mobile.view.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.InputFilterLength;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.Organization;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits an organization's description. The saved text is returned under EXTRA_INTRO with result
 * code OrgSettingActivity.REQ_EDIT_INTRO.
 */
public class OrgIntroActivity extends BaseActivity {

    public static final String EXTRA_INTRO = "intro";
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.et_content)
    EditText et_content;

    private Organization organization;

    @Override
    protected int getLayout() {
        return R.layout.activity_organization_intro;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The key "organization" must match the one startForResult writes, and the extra must be
        // present because its description is read on the next step.
        organization = (Organization) getIntent().getSerializableExtra("organization");

        et_content.setText(organization.getDescription());

        // setFilters replaces the whole filter array, so any filters declared on the EditText in
        // the layout are dropped in favour of this one.
        et_content.setFilters(new InputFilter[]{new InputFilterLength(400)});

    }

    /**
     * Nothing to load here; all the screen's state comes from the launching Intent.
     */
    @Override
    protected void initData() {

    }

    public static void startForResult(Activity activity, Organization organization) {
        Intent intent = new Intent(activity, OrgIntroActivity.class);
        intent.putExtra("organization", organization);
        // REQ_EDIT_INTRO is also the result code set in reserve(), and callers match on it.
        activity.startActivityForResult(intent, OrgSettingActivity.REQ_EDIT_INTRO);
    }

    @OnClick(R.id.tv_confirm)
    protected void reserve() {
        new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                // The body has two keys, for example {"id":12,"description":"new text"}, with the
                // text read from the field at the moment of the request.
                Map<String, Object> map = new HashMap();
                map.put("id", organization.getId());
                map.put("description", et_content.getText().toString());
                Gson gson = new Gson();
                return gson.toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity result) {
                super.onSuccess(result);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_INTRO, et_content.getText().toString());
                setResult(OrgSettingActivity.REQ_EDIT_INTRO, intent);
                finish();
            }

        }.start(OrganizeService.class, "updateDesc");
    }
}

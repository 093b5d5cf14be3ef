/*
 * Shows a small popup to the left of an anchor view, offering three member actions: delete, toggle
 * administrator, and transfer the organization. Each action passes to OnCallback and then
 * dismisses the popup, so the caller does the real work. setRoleView adjusts the actions to the
 * viewer's role before the content is measured. show then uses that measured width to place the
 * popup.
 */
package com.fensazo.mobile.view.find.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.org.OrgMemberEntity;
import com.fensazo.mobile.http.entity.org.Organization;

public class MemberManagerPop extends PopupWindow {

    TextView tv_delete;
    TextView tv_remove_manager;
    TextView tv_exchange_org;
    private View contentView;
    private OnCallback onCallback;
    private OrgMemberEntity.OrgMemberBean memberBean;
    private Organization organization;


    public MemberManagerPop(Context context, Organization organization, OrgMemberEntity.OrgMemberBean memberBean,
                            OnCallback onCallback) {
        super(context);
        this.onCallback = onCallback;
        this.organization = organization;
        this.memberBean = memberBean;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent background gives the popup a drawable, which outside-touch dismissal
        // depends on, without drawing anything visible.
        ColorDrawable drawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(drawable);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_member_manager_pop, null, false);
        setContentView(contentView);
        setRoleView();
        // Measuring with zero specs makes getMeasuredWidth valid before the popup is shown. It
        // runs after setRoleView so that actions set to gone do not add to the width.
        contentView.measure(0, 0);
    }

    private void setRoleView() {
        tv_delete = (TextView) contentView.findViewById(R.id.tv_delete);
        tv_remove_manager = (TextView) contentView.findViewById(R.id.tv_remove_manager);
        tv_exchange_org = (TextView) contentView.findViewById(R.id.tv_exchange_org);

        // Each handler notifies the callback before dismissing, so the callback runs while the
        // popup is still showing.
        tv_delete.setOnClickListener(v -> {
            onCallback.onDelete();
            this.dismiss();
        });

        tv_remove_manager.setOnClickListener(v -> {
            onCallback.onRemoveManager();
            this.dismiss();
        });

        tv_exchange_org.setOnClickListener(v -> {
            onCallback.exchangeOrg();
            this.dismiss();
        });


        // A president sees all three actions, and the toggle text is chosen by the member's
        // current role. An administrator keeps only delete. Any other viewer role leaves the
        // layout's default text and all three actions.
        if (this.organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex()) {
            if (this.memberBean.getRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
                tv_remove_manager.setText("取消管理员");
            } else {
                tv_remove_manager.setText("设为管理员");
            }
        } else if (this.organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
            UIUtils.goneViews(tv_remove_manager, tv_exchange_org);
        }
    }


    public interface OnCallback {
        void onDelete();

        void onRemoveManager();

        void exchangeOrg();
    }

    public void show(View view) {
        // 获取锚点控件在屏幕上的位置，弹窗显示在其左侧
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, an anchor at x=900 with a measured width of 300 px, where 3 dp is 9 px at
        // density 3, puts the popup at x=591, level with the anchor's top.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] - getContentView().getMeasuredWidth() - ScreenUtils.dpToPxInt(3.0F), location[1]);
    }

}

/*
 * Shows a confirm dialog telling the user their current level's limit is reached. Cancel only
 * closes the dialog; the upgrade button opens WelfareActivity and then closes it. Nothing is
 * reported back to the caller.
 */
package com.fensazo.mobile.view.find.dialog;

import android.content.Context;

import com.fensazo.mobile.view.event.dating.dialog.ComMaterialDialog;
import com.fensazo.mobile.view.person.activity.WelfareActivity;

public class OrgLimitDialog {

    public static void show(Context context) {
        ComMaterialDialog.Builder builder = new ComMaterialDialog.Builder(context);
        builder.setMessage("你当前等级读书会数量\n已达上限，请升级");
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("前往升级", (dialog, which) -> {
            WelfareActivity.start(context, WelfareActivity.class);
            dialog.dismiss();
        });
        builder.create().show();
    }
}

/*
 * Opens an activity, asks for storage through PermissionUtils, then hands it two refusals by
 * calling onRequestPermissionsResult directly, and works each resulting confirm dialog through its
 * buttons. The answers list collects whatever the permission callback receives, and it stays empty
 * across both refusal paths. Started intents are drained before the refusals, so the later checks
 * see only starts made by the dialog.
 */
package com.fensazo.mobile.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.common.utils.PermissionUtils;
import com.fensazo.mobile.view.find.activity.CreateOrgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BaseActivity's answer to a permission refused for good (as Home asks for storage): a confirm
 * dialog whose "去开启" opens the app's system settings and whose "取消" only closes it.
 */
public class PermissionSettingTest extends AppTest {

    @Test
    public void aPermissionRefusedForGoodOffersTheAppSettings() {
        CreateOrgActivity activity = open(CreateOrgActivity.class);
        List<Boolean> answers = new ArrayList<>();
        // The storage request must ask for exactly WRITE_EXTERNAL_STORAGE and nothing else.
        PermissionUtils.checkStoragePermission(activity, answers::add);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked));
        while (nextStarted() != null) {
            // the system's permission screen; only the starts from here on count
        }

        // The system refuses, with no rationale left to show.
        activity.onRequestPermissionsResult(PermissionUtils.REQUEST_STORAGE, asked, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        // texts() lists the dialog's texts in view order: the message, then the two buttons.
        assertEquals(Arrays.asList("存储权限已被禁止，请在设置中开启", "取消", "去开启"), texts(dialog.getWindow().getDecorView()));
        find(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());
        // Cancelling starts nothing.
        assertNull(nextStarted());

        // The second refusal builds a new dialog, so the latest dialog is read again before it is
        // clicked.
        activity.onRequestPermissionsResult(PermissionUtils.REQUEST_STORAGE, asked, new int[]{PackageManager.PERMISSION_DENIED});
        dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "去开启").performClick();
        assertFalse(dialog.isShowing());
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A package URI for the app's own id is what makes the settings screen open the details of
        // this app.
        assertEquals("package:com.fensazo.mobile", settings.getDataString());
        // Neither the cancel path nor the settings path answered the caller's callback.
        assertTrue(answers.isEmpty());
    }

    /**
     * Same depth-first exact-text search as in the list tests; returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.fensazo.mobile.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.fensazo.mobile.cache.AppCache;

/**
 * <p>剪贴板</p>
 */
public class ClipboardUtil {

    public static void copyToClipboard(String content) {
        ClipboardManager cm = (ClipboardManager) AppCache.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }
}

/*
 * Gives access to the "CONFIG" preferences file through the file-name helpers of StoragePrefer.
 * The download path is read under a key taken from a string resource, and an unset path comes back
 * as an empty string.
 */
package com.fensazo.mobile.cache.prefer;

import android.content.SharedPreferences;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;

public class NewReaderPrefer extends StoragePrefer {

    /** 用户配置相关设置 */
    public static final String CONFIG_PRF = "CONFIG";

    public static String getDownloadPath() {
        return getString(App.INSTANCE.getString(R.string.pk_download_path), CONFIG_PRF);
    }

    /** 获取保存配置的 SharedPreferences */
    public SharedPreferences getSharedPreferences() {
        return getPrfByName(CONFIG_PRF);
    }

    public static SharedPreferences getSP() {
        return getPrfByName(CONFIG_PRF);
    }
}

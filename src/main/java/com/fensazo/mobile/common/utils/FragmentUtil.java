package com.fensazo.mobile.common.utils;

import androidx.fragment.app.Fragment;

/**
 * <p>Fragment 工具</p>
 */
public class FragmentUtil {

    /**
     * 在 host 的子 Fragment 容器 containerId 中换上 fragment
     */
    public static void relace(Fragment host, Fragment fragment, int containerId) {
        host.getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}

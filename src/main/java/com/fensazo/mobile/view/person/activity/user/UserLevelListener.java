/*
 * Callback for level results; levelInfo is null when the level request fails.
 */
package com.fensazo.mobile.view.person.activity.user;

import androidx.annotation.Nullable;

import com.fensazo.mobile.http.entity.user.LevelInfo;

public interface UserLevelListener {
    void updateLevelInfo(@Nullable LevelInfo levelInfo);
}

/*
 * Sends a registerTrigger request through UserService and tells an optional RegisterListener only
 * whether it succeeded.
 */
package com.fensazo.mobile.view.person.activity.user;

import androidx.annotation.Nullable;

import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;

public final class UserRegisterEvent {
    public static void registerEvent(@Nullable RegisterListener registerListener) {
        // The raw HttpRequest type leaves the response untyped. createJson defers entirely to the
        // base class, so no parameters are added here, and on success the response body is
        // ignored.
        new HttpRequest() {
            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                if (registerListener != null) {
                    registerListener.callback(true);
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                if (registerListener != null) {
                    registerListener.callback(false);
                }
            }
        }.start(UserService.class, "registerTrigger");
    }
}

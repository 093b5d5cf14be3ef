/*
 * Empty-state header with a single start button. A signed-in user, judged by AppCache holding a
 * user entity, goes to the book picker to begin a challenge; anyone else goes to the sign-in
 * screen.
 */
package com.fensazo.mobile.view.event.challenge.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.view.event.challenge.activity.PickBookActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;

public class NoChallenge extends LinearLayout {

    private LinearLayout mButton;

    public NoChallenge(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.header_challenge, this);
        mButton = findViewById(R.id.start_challenge);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null cached user entity counts as signed out, so the tap leads to sign-in
                // instead of challenge setup.
                if (AppCache.getUserEntity() != null) {
                    PickBookActivity.start(getContext());
                } else {
                    SignInActivity.start(getContext());
                }

            }
        });
    }
}

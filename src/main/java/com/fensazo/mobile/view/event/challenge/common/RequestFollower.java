/*
 * Loads one kind of follower list into a RecyclerView and reports each result through a Callback.
 * The constructor binds the list for its type to a new adapter. sendRequest dispatches to the
 * single request for that type, and flush restarts from page 1 after emptying the challenge and
 * dating lists. A successful request fills its list, refreshes its adapter and calls
 * Callback.complete with the response, and a failed one calls Callback.failed. Only the adapter
 * for the constructor's type is created, so the other adapter fields stay null.
 */
package com.fensazo.mobile.view.event.challenge.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.ChallengeService;
import com.fensazo.mobile.http.api.DatingService;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.InvitedFansEntity;
import com.fensazo.mobile.http.entity.challenge.InvitedFansInfo;
import com.fensazo.mobile.http.entity.dating.BattleInviteUser;
import com.fensazo.mobile.http.entity.dating.BattleUserEntity;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeBegFansAdapter;
import com.fensazo.mobile.view.event.challenge.adapter.InviteUserAdapter;
import com.fensazo.mobile.view.event.dating.adapter.DatingFansAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestFollower {
    /**
     * Any type value other than these three creates no adapter, and addHeader and sendRequest then
     * do nothing.
     */
    public static final int TYPE_CHALLENGE = 0;
    public static final int TYPE_DATING = 1;
    public static final int TYPE_CHALLENGE_BEG = 3;
    private static final int PAGE_SIZE  = 10;
    private int pageNum = 1;
    /**
     * Set once in the constructor. It selects the list, the adapter and the request used by every
     * method.
     */
    private int type = TYPE_CHALLENGE;

    /**
     * These lists are only cleared and added to, never reassigned. Each adapter is built on one of
     * them, and the getters return the same instances.
     */
    private List<InvitedFansInfo> challengeFansList = new ArrayList<>();
    private List<BattleInviteUser> battleFansList = new ArrayList<>();
    private List<FollowsEntity.Follower> begFansList = new ArrayList<>();

    private InviteUserAdapter mInviteUserAdapter;
    private DatingFansAdapter mDatingFansAdapter;
    private ChallengeBegFansAdapter begFansAdapter;
    private Callback mCallback;

    /**
     * The adapter is attached to the RecyclerView right away, but no request is sent here. The
     * caller must call sendRequest or flush to load data.
     */
    public RequestFollower(Context context, RecyclerView mFollower, int type) {
        this.type = type;
        if (type == TYPE_CHALLENGE) {
            mInviteUserAdapter = new InviteUserAdapter(context, challengeFansList, 0);
            mFollower.setAdapter(mInviteUserAdapter);
        } else if (type == TYPE_DATING) {
            mDatingFansAdapter = new DatingFansAdapter(context, battleFansList);
            mFollower.setAdapter(mDatingFansAdapter);
        } else if (type == TYPE_CHALLENGE_BEG) {
            begFansAdapter = new ChallengeBegFansAdapter(context, begFansList);
            mFollower.setAdapter(begFansAdapter);
        }
    }

    /**
     * Dispatches on type so that only the adapter built in the constructor, the non-null one, is
     * used.
     */
    public void addHeader(View view) {
        if (type == TYPE_CHALLENGE) {
            mInviteUserAdapter.addHeaderView(view);
        } else if (type == TYPE_DATING) {
            mDatingFansAdapter.addHeaderView(view);
        } else if (type == TYPE_CHALLENGE_BEG) {
            begFansAdapter.addHeaderView(view);
        }
    }

    /**
     * Optional: setComplete, setFailed and getUserFans all check for null before calling it.
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Resets pageNum to 1 before requesting. The challenge and dating lists are cleared here and
     * results are then appended to them, while the beg list is replaced on success.
     */
    public void flush() {
        pageNum = 1;
        challengeFansList.clear();
        battleFansList.clear();
        // The null checks are needed because only the adapter for this instance's type was
        // created.
        if (mInviteUserAdapter != null) {
            mInviteUserAdapter.notifyDataSetChanged();
        }
        if (mDatingFansAdapter != null) {
            mDatingFansAdapter.notifyDataSetChanged();
        }
        sendRequest();
    }

    public void sendRequest() {
        if (type == TYPE_CHALLENGE) {
            getChallengeFans();
        } else if (type == TYPE_DATING) {
            getBattleFans();
        } else if (type == TYPE_CHALLENGE_BEG) {
            getUserFans();
        }
    }

    /**
     * Returns the live list that the adapter displays, so callers see later appends.
     */
    public List<InvitedFansInfo> getChallengeFansList(){
        return challengeFansList;
    }

    public List<BattleInviteUser> getBattleFansList(){
        return battleFansList;
    }

    /**
     * Forwards to the matching complete overload. The FollowsEntity result is passed to the
     * callback directly in getUserFans instead.
     */
    private void setComplete(BattleUserEntity entity) {
        if (mCallback != null) {
            mCallback.complete(entity);
        }
    }

    private void setComplete(InvitedFansEntity entity) {
        if (mCallback != null) {
            mCallback.complete(entity);
        }
    }

    private void setFailed() {
        if (mCallback != null) {
            mCallback.failed();
        }
    }

    /**
     * Sends an empty JSON object to queryChallengeFansList. On failure it also tells the invite
     * adapter that loading more failed.
     */
    private void getChallengeFans() {
        new HttpRequest<InvitedFansEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(InvitedFansEntity o) {
                super.onSuccess(o);
                // Appends, so calling sendRequest again without flush adds entries after the
                // existing ones.
                challengeFansList.addAll(o.getData());
                mInviteUserAdapter.notifyDataSetChanged();
                setComplete(o);
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                mInviteUserAdapter.loadMoreFail();
                setFailed();
            }
        }.start(ChallengeService.class, "queryChallengeFansList");
    }

    private void getBattleFans() {
        new HttpRequest<BattleUserEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BattleUserEntity o) {
                // An empty page skips the append and the refresh, but complete is still called so
                // the caller learns the request finished.
                if (!o.getData().isEmpty()) {
                    battleFansList.addAll(o.getData());
                    mDatingFansAdapter.notifyDataSetChanged();
                }
                setComplete(o);
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                setFailed();
            }
        }.start(DatingService.class, "queryFans");
    }

    private void getUserFans() {
        new HttpRequest<FollowsEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // The body carries the current user's id from AppCache and a type of 2, so a user
                // entity must already be cached.
                map.put("user_id", AppCache.getUserEntity().getData().getId());
                map.put("type", 2);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(FollowsEntity o) {
                // Cleared before addAll, so each success replaces the list instead of appending to
                // it.
                begFansList.clear();
                begFansList.addAll(o.getData());

                begFansAdapter.notifyDataSetChanged();

                if (mCallback != null) {
                    mCallback.complete(o);
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                setFailed();
            }
        }.start(HomeService.class, "queryFollower");

    }


    /**
     * Implementers must provide all three complete overloads, although each instance calls only
     * the one matching its type.
     */
    public interface Callback {
        void complete(BattleUserEntity entity);
        void complete(InvitedFansEntity entity);
        void complete(FollowsEntity entity);
        void failed();
    }
}

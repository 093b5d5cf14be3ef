/*
 * Builds the header view shown above a challenge screen from one ChallengeInfo. createHeader first
 * picks a layout from the challenge status and the participant type. It then fills that layout's
 * ChallengeInfoCard with the book and either progress text or a target and date range. Last, it
 * configures the parts specific to the layout: a MyChallengeDetail shown inside
 * ChallengeSelfActivity gets a card click, the invite bar, a supervisor count and a new-applicant
 * flag kept in UserPrefer, while a ChallengeDetail gets the text and clickability of its operation
 * button. A null ChallengeInfo yields a NoChallenge view.
 */
package com.fensazo.mobile.view.event.challenge.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.challenge.ChallengeInfo;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfActivity;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfDetailActivity;
import com.fensazo.mobile.view.event.challenge.header.ChallengeDetail;
import com.fensazo.mobile.view.event.challenge.header.MyChallengeDetail;
import com.fensazo.mobile.view.event.challenge.header.NoChallenge;
import com.fensazo.mobile.widget.ChallengeInfoCard;

public class HeaderUtils {

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("deprecation")
    public static View createHeader(final Activity context, ChallengeInfo challengeInfo) {
        View view = null;

        if (challengeInfo == null) {
            return new NoChallenge(context);
        }

        ChallengeInfoCard card = null;
        // Participant type 15 always gets a MyChallengeDetail. For status 1000 or 3000, types 7
        // and 10 get a ChallengeDetail, and for status >= 9900 every other type does.
        if (challengeInfo.getStatus() == 1000) {
            if (challengeInfo.getChallengParticipant().getParticipantType() == 15) {
                MyChallengeDetail detail = new MyChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            } else if (challengeInfo.getChallengParticipant().getParticipantType() == 7) {
                ChallengeDetail detail = new ChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            } else if (challengeInfo.getChallengParticipant().getParticipantType() == 10) {
                ChallengeDetail detail = new ChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            }
        } else if (challengeInfo.getStatus() == 3000) {
            if (challengeInfo.getChallengParticipant().getParticipantType() == 10) {
                ChallengeDetail detail = new ChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            } else if (challengeInfo.getChallengParticipant().getParticipantType() == 15) {
                MyChallengeDetail detail = new MyChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            } else if (challengeInfo.getChallengParticipant().getParticipantType() == 7) {
                ChallengeDetail detail = new ChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            }
        } else if (challengeInfo.getStatus() >= 9900) {
            if (challengeInfo.getChallengParticipant().getParticipantType() == 15) {
                MyChallengeDetail detail = new MyChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            } else {
                ChallengeDetail detail = new ChallengeDetail(context);
                view = detail;
                card = detail.getChallengeInfoCard();
            }
        }

        // card is null only when no layout was chosen above, so the card is filled only for the
        // view that will be returned.
        if (card != null) {
            card.setChallengeInfo(challengeInfo);
            card.setBookName(challengeInfo.getChallengeBook().getBookName());
            card.setBookCover(challengeInfo.getChallengeBook().getBookCover());

            // Status 3000 shows progress: content1 is the day counter and content2 compares
            // today's minutes with the target in getChallengeParam().getMinutes().
            if (challengeInfo.getStatus() == 3000) {
                // Default shown when there is no challenge data: zero minutes in red and the full
                // target as the shortfall.
                String content2 = "<font color=\"red\">" + "0分钟" + "</font> " + "（差" + challengeInfo.getChallengeParam().getMinutes()+ "分钟）";
                if (challengeInfo.getChallengeData() != null) {
                    card.setContent1("第" + challengeInfo.getChallengeData().getDayth() + "天/" + challengeInfo.getChallengeType().getDays()+"天");
                    if (challengeInfo.getChallengeData() != null) {
                        // Integer division truncates to whole minutes. For example, 1,530,000 ms
                        // gives 1530 s and then 25 min. With a target of 30, 30 - 25 = 5 > 0, so
                        // 25 is shown in red with a shortfall of 5. With a target of 20 the
                        // difference is -5, so the reached text is used.
                        long minute = challengeInfo.getChallengeData().getMilliseconds()/1000/60;
                        if ((challengeInfo.getChallengeParam().getMinutes() - minute) > 0) {
                            content2 = "<font color=\"red\">" + minute + "分钟" + "</font> " + "（差" + (challengeInfo.getChallengeParam().getMinutes() - minute)+ "分钟）";
                        } else {
                            content2 = minute + "分钟" + "（已达标）";
                        }
                    }
                } else {
                    // With no challenge data the current day is shown as day 1 of
                    // getChallengeType().getDays().
                    card.setContent1("第1天/" + challengeInfo.getChallengeType().getDays()+"天");
                }
                // Html.fromHtml makes the font tag render as red text. It is the deprecated
                // single-argument overload, which is why the method carries
                // @SuppressWarnings("deprecation").
                card.setContent2(Html.fromHtml(content2));
            } else {
                // Every status other than 3000 shows the target minutes and a start-to-end date
                // range instead of progress.
                card.setTips1("挑战目标");
                card.setContent1(challengeInfo.getChallengeParam().getMinutes()+"分钟");
                card.setTips2("挑战日期");

                String text = "";
                if (challengeInfo.getStatus() >= 9900) {
                    // The end of the range is formatted from getEndTime() minus 1000 ms, one
                    // second before the stored end.
                    text = StringUtils.parseTimestamp5(challengeInfo.getStartTime()) + "-" + StringUtils.parseTimestamp5((challengeInfo.getEndTime() - 1000));
                } else if (challengeInfo.getStatus() == 1000) {
                    // Status 1000 adds a suffix to the same range. Any other status below 9900
                    // leaves content2 as the empty string.
                    text = StringUtils.parseTimestamp5(challengeInfo.getStartTime()) + "-" + StringUtils.parseTimestamp5((challengeInfo.getEndTime() - 1000)) + "（明天开始）";
                }
                card.setContent2(text);
            }
        }

        if (view instanceof MyChallengeDetail) {
            final MyChallengeDetail detail = ((MyChallengeDetail) view);
            detail.setChallengeInfo(challengeInfo);
            // The card click, invite bar, supervisor count and new-applicant flag are set only
            // when the host is ChallengeSelfActivity. Elsewhere the MyChallengeDetail receives the
            // ChallengeInfo only.
            if (context instanceof ChallengeSelfActivity) {
                detail.setOnCardClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChallengeSelfDetailActivity.start(context, String.valueOf(challengeInfo.getId()));
                    }
                });
                detail.setInviteBarVisible(View.VISIBLE);
                // A null supervise list is counted as zero supervisors.
                detail.setSuperviseNum("共" + (challengeInfo.getChallengeSuperviseList() != null ? challengeInfo.getChallengeSuperviseList().size() : 0) + "位监督员");

                long time = challengeInfo.getLastSuperviseApplyTime();

                // The latest apply time is compared with the value stored for the current user,
                // read through StringUtils.getTime. When it is newer, the flag is set and the
                // stored value moves forward, so it shows only once. For example, stored 500 and
                // latest 800 sets the flag and stores 800, and on the next build 800 > 800 is
                // false. A time of 0 never sets the flag. Both branches read the user from
                // AppCache.
                if (time != 0 && time > StringUtils.getTime(UserPrefer.getApplyTime(), AppCache.getUserEntity().getData().getId())) {
                    detail.setHasNewMonitors(true);
                    UserPrefer.setApplyTime(AppCache.getUserEntity().getData().getId(), time);
                } else {
                    detail.setHasNewMonitors(false);
                }

            }
        }

        if (view instanceof ChallengeDetail) {
            ChallengeDetail detail = ((ChallengeDetail) view);
            detail.setChallengeInfo(challengeInfo);
            // For participant type 10 the button is hidden once the status is >= 9900. When
            // supervisors are full, the reward offer is shown. Otherwise it is apply or
            // already-applied.
            if (challengeInfo.getChallengParticipant().getParticipantType() == 10) {
                if (challengeInfo.getStatus() >= 9900) {
                    detail.operationGone();
                } else if (challengeInfo.isChallengeSuperviseFull()) {
                    // The reward offer is disabled only on the last day. For example, with 21
                    // days, dayth 21 is not clickable and dayth 20 is.
                    if (challengeInfo.getDayth() == challengeInfo.getChallengeType().getDays()) {
                        detail.setOperText("打赏成为监督员");
                        detail.setOperClickable(false);
                    } else {
                        detail.setOperText("打赏成为监督员");
                        detail.setOperClickable(true);
                    }
                } else {
                    // A non-null getChallengeOperation() is read as the user having already done
                    // this action. The type 7 branches below use the same test.
                    if (challengeInfo.getChallengeOperation() != null) {
                        detail.setOperText("已申请监督");
                        detail.setOperClickable(false);
                    } else {
                        detail.setOperText("申请监督");
                        detail.setOperClickable(true);
                    }
                }
            } else if (challengeInfo.getChallengParticipant().getParticipantType() == 7) {
                // For type 7, challenge data with status 1 means the red-packet button is offered
                // until getEndTime() has passed, and hidden after that. Without it, status 1000
                // shows a disabled supervisor label, status 3000 shows encourage or
                // already-encouraged, and any other status hides the button.
                if (challengeInfo.getChallengeData() != null && challengeInfo.getChallengeData().getStatus() == 1) {
                    if (System.currentTimeMillis() > challengeInfo.getEndTime()) {
                        detail.operationGone();
                    } else {
                        if (challengeInfo.getChallengeOperation() == null) {
                            detail.setOperText("抢红包");
                            detail.setOperClickable(true);
                        } else {
                            detail.setOperText("已抢红包");
                            detail.setOperClickable(false);
                        }
                    }
                } else {
                    if (challengeInfo.getStatus() == 1000) {
                        detail.setOperText("已是监督员");
                        detail.setOperClickable(false);
                    } else if (challengeInfo.getStatus() == 3000) {
                        if (challengeInfo.getChallengeOperation() == null) {
                            detail.setOperText("鼓励TA");
                            detail.setOperClickable(true);
                        } else {
                            detail.setOperText("已鼓励");
                            detail.setOperClickable(false);
                        }
                    } else {
                        detail.operationGone();
                    }
                }
            }
        }
        // May be null, as described on the method.
        return view;
    }
}

/*
 * Maps server organization, invite, trend, follower, cheat and invite-log entities into the view
 * items used by the find screens. Every method is a static, stateless copy from one source object
 * into a freshly built item, with no shared state and no required call order. Most fields pass
 * straight through. A few methods turn codes into view values, such as entry mode and member role
 * in convertOrgDetail, or replace null counts and flags with zero and false in convertOrgTrend.
 * convertOrgDetail also asks RoleConvert whether pending join requests should be flagged.
 */
package com.fensazo.mobile.view.find.convert;

import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.org.CheatListEntity;
import com.fensazo.mobile.http.entity.org.LingKeInviteBean;
import com.fensazo.mobile.http.entity.org.LingKeInviteLogListEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.http.entity.org.OrganizationInvite;
import com.fensazo.mobile.http.entity.org.ShareFansItem;
import com.fensazo.mobile.http.entity.org.TrendInfo;
import com.fensazo.mobile.http.entity.org.WXFansItem;
import com.fensazo.mobile.http.entity.user.FollowsEntity;
import com.fensazo.mobile.http.entity.user.UserInfo;
import com.fensazo.mobile.view.find.entity.CheatInfo;
import com.fensazo.mobile.view.find.entity.FollowerOrgInfo;
import com.fensazo.mobile.view.find.entity.OrgDetailItem;
import com.fensazo.mobile.view.find.entity.OrgIntroItem;
import com.fensazo.mobile.view.find.entity.OrgInviteItem;
import com.fensazo.mobile.view.find.entity.OrgTrendItem;
import com.fensazo.mobile.view.find.entity.OrganizeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区信息相关实体转换
 */
public class OrgInfoConvert {

    /**
     * Builds the compact intro card from avatar, id and name, with member count taken from
     * memberNum and trend count from noteNum. Description and role are not copied, and every
     * getter is called directly on the argument, so it must not be null.
     */
    public static OrgIntroItem convertOrgIntro(Organization organization) {
        OrgIntroItem orgIntroItem = new OrgIntroItem();
        orgIntroItem.setMemberCount(organization.getMemberNum());
        orgIntroItem.setTrendCount(organization.getNoteNum());
        orgIntroItem.setIcon(organization.getAvatar());
        orgIntroItem.setId(organization.getId());
        orgIntroItem.setName(organization.getName());
        return orgIntroItem;
    }

    /**
     * Keeps only id, name and avatar, the minimum a list row needs.
     */
    public static OrganizeItem convertOrgItem(Organization organization) {
        OrganizeItem organizeItem = new OrganizeItem();
        organizeItem.setId(organization.getId());
        organizeItem.setName(organization.getName());
        organizeItem.setIcon(organization.getAvatar());
        return organizeItem;
    }

    /**
     * The item holds the organization's id, name, avatar and cipher tips (as question), together
     * with the inviter and the invite status, so a join can be answered from the invite alone.
     */
    public static OrgInviteItem convertOrgInvite(OrganizationInvite organization) {
        OrgInviteItem orgInviteItem = new OrgInviteItem();
        orgInviteItem.setIcon(organization.getOrganizationAvatar());
        orgInviteItem.setName(organization.getOrganizationName());
        orgInviteItem.setOrgId(organization.getOrganizationId());
        orgInviteItem.setInviteUser(organization.getInviterName());
        orgInviteItem.setStatus(organization.getStatus());
        orgInviteItem.setQuestion(organization.getOrganizationCipherTips());
        orgInviteItem.setInviterId(organization.getInviterId());
        return orgInviteItem;
    }

    /**
     * Reads the follower's "from" side, which is the user who did the following. Status is fixed
     * at 2 for every follower.
     */
    public static FollowerOrgInfo convertFollerOrgInfo(FollowsEntity.Follower follower) {
        FollowerOrgInfo followerInfo = new FollowerOrgInfo();
        followerInfo.setAvatar(follower.getFromUserAvatar());
        followerInfo.setUsername(follower.getFromUserName());
        followerInfo.setUserId(follower.getFromUserId());
        followerInfo.setStatus(2);
        return followerInfo;
    }

    /**
     * Produces the same shape as convertFollerOrgInfo from a plain UserInfo, also with status
     * fixed at 2, so both sources can fill one list.
     */
    public static FollowerOrgInfo convertUserInfo(UserInfo userInfo) {
        FollowerOrgInfo followerInfo = new FollowerOrgInfo();
        followerInfo.setAvatar(userInfo.getAvatar());
        followerInfo.setUsername(userInfo.getName());
        followerInfo.setUserId(userInfo.getId());
        followerInfo.setStatus(2);
        return followerInfo;
    }

    /**
     * Builds the full detail item, deriving orgType from the entry mode, status from the member
     * role and hasNewReq from RoleConvert.
     */
    public static OrgDetailItem convertOrgDetail(Organization organization) {
        OrgDetailItem info = new OrgDetailItem();
        info.setDesc(organization.getDescription());
        info.setIcon(organization.getAvatar());
        info.setMemberCount(organization.getMemberNum());
        info.setTrendCount(organization.getNoteNum());
        info.setNotify(organization.getNotice());
        info.setNotifyTitle(organization.getNoticeTitle());
        info.setName(organization.getName());
        // Entry modes 1000, 2000 and 3000 become orgType 3, 4 and 5. Any other mode leaves orgType
        // unset.
        switch (organization.getEntryMode()) {
            case 1000:
                info.setOrgType(3);
                break;
            case 2000:
                info.setOrgType(4);
                break;
            case 3000:
                info.setOrgType(5);
                break;
            default:
                break;
        }
        // Both the cipher question and its answer are copied, so whoever shows this item holds the
        // answer text as well.
        info.setQuestion(organization.getCipherTips());
        info.setAnswer(organization.getCipherValue());
        // A null role is treated like PASSERBY and gives status 1. ORDINARY gives 0, ADMINISTRATOR
        // gives 2 and PRESIDENT gives 6, and any other role value sets no status at all.
        if (organization.getMemberRole() == null || organization.getMemberRole() == OrganizationMemberRoleEnum.PASSERBY.getIndex()) {
            info.setStatus(1);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.ORDINARY.getIndex()) {
            info.setStatus(0);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
            info.setStatus(2);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex()) {
            info.setStatus(6);
        }
        info.setId(organization.getId());
        //是否显示申请消息
        if (RoleConvert.isRedPointShow(organization)) {
            info.setHasNewReq(true);
        } else {
            info.setHasNewReq(false);
        }

        return info;
    }

    /**
     * The item's orgId comes from the trend's resourceId, and its createTime comes from updateTime
     * rather than from a creation time.
     */
    public static OrgTrendItem convertOrgTrend(TrendInfo trendInfo) {
        OrgTrendItem item = new OrgTrendItem();
        item.setId(trendInfo.getId());
        item.setOrgId(trendInfo.getResourceId());
        item.setAvatar(trendInfo.getUserAvatar());
        // A null count becomes 0, so a post with no commentNum shows 0 comments instead of
        // carrying a null.
        item.setCommentCount(trendInfo.getCommentNum() == null ? 0 : trendInfo.getCommentNum());
        item.setContent(trendInfo.getContent());
        item.setCreateTime(trendInfo.getUpdateTime());
        item.setAttributes(trendInfo.getAttributes());

        // Only each image's url is kept, in the order the server sent them. An empty imgList gives
        // an empty list.
        List<String> imgs = new ArrayList<>();
        for (TrendInfo.CommonNoteImg img : trendInfo.getImgList()) {
            imgs.add(img.getUrl());
        }
        item.setImgs(imgs);
        item.setLikeCount(trendInfo.getPraiseNum() == null ? 0 : trendInfo.getPraiseNum());
        item.setUserId(trendInfo.getUserId());
        item.setUserLevel(trendInfo.getUserLevel());
        item.setUsername(trendInfo.getUserName());
        // Null followed and praised flags default to false, so a missing flag shows as not
        // followed and not liked.
        item.setFollow(trendInfo.getFollowed() == null ? false : trendInfo.getFollowed());
        item.setLike(trendInfo.getPraised() == null ? false : trendInfo.getPraised());
        item.setVipLevel(trendInfo.getVipLevel());
        return item;
    }

    /**
     * index takes the record's own id, while userId identifies the user. balance comes from
     * amount.
     */
    public static CheatInfo convertCheatInfo(CheatListEntity.CheatUserInfo cheatUserInfo) {
        CheatInfo cheatInfo = new CheatInfo();
        cheatInfo.setUserId(cheatUserInfo.getUserId() );
        cheatInfo.setAvatar(cheatUserInfo.getUserAvatar());
        cheatInfo.setIndex(cheatUserInfo.getId());
        cheatInfo.setBalance(cheatUserInfo.getAmount());
        cheatInfo.setName(cheatUserInfo.getUserName());
        return cheatInfo;
    }

    /**
     * Maps an invite-log record from the invitee's side: the user fields describe the invitee,
     * inviterName is kept alongside, and date is the record's createTime.
     */
    public static WXFansItem convertWxFans(LingKeInviteLogListEntity.DataBean bean)
    {
        WXFansItem item=new WXFansItem();
        item.setUserId(bean.getInviteeId());
        item.setInviterName(bean.getInviterName());
        item.setUserAvatar(bean.getInviteeAvatar());
        item.setUserName(bean.getInviteeName());
        item.setDate(bean.getCreateTime());
        return item;
    }

    /**
     * Unlike convertWxFans, the user fields here describe the inviter. fansCount comes from total,
     * money from amount, mode from lingkeMode and sum from num, and rank is copied as is.
     */
    public static ShareFansItem convertShareFans(LingKeInviteBean bean)
    {
        ShareFansItem item=new ShareFansItem();
        item.setUserId(bean.getInviterId());
        item.setUserAvatar(bean.getInviterAvatar());
        item.setUserName(bean.getInviterName());
        item.setFansCount(bean.getTotal());
        item.setRank(bean.getRank());
        item.setMoney(bean.getAmount());
        item.setMode(bean.getLingkeMode());
        item.setSum(bean.getNum());
        return item;
    }
}

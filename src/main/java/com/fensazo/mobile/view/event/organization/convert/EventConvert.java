/*
 * Maps activity, organization, book and award records into the items the organization screens
 * display. convertOrgEvent and convertDetailItem both turn an ActivityLingkeBookInst into an
 * OrganizeEventItem. They replace a null id, start time or jackpot with 0 and reduce the lingke
 * status to a small integer status code. The list variant also builds an EventOrganizeInfo header.
 * The other converters each copy one entity into its own item type. Every method is static and
 * keeps no state. Each expects a non-null argument, since it calls getters on it at once.
 */
package com.fensazo.mobile.view.event.organization.convert;

import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.enums.ActivityLingkeStatusEnum;
import com.fensazo.mobile.http.entity.enums.ActivityParticipantTypeEnum;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.org.ActivityLingkeBook;
import com.fensazo.mobile.http.entity.org.ActivityLingkeBookInst;
import com.fensazo.mobile.http.entity.org.ActivityUserAwardEntity;
import com.fensazo.mobile.http.entity.org.Organization;
import com.fensazo.mobile.view.event.organization.entity.ComplainItem;
import com.fensazo.mobile.view.event.organization.entity.ContentItem;
import com.fensazo.mobile.view.event.organization.entity.OrgSelectItem;
import com.fensazo.mobile.view.find.entity.EventOrganizeInfo;
import com.fensazo.mobile.view.find.entity.OrganizeEventItem;

public class EventConvert {

    /**
     * Builds a list card. The status is decided in a fixed order: activity flag first, then
     * participant type, then lingke status. The first match wins, so an inactive spectator gets
     * status 2, not 1.
     */
    public static OrganizeEventItem convertOrgEvent(ActivityLingkeBookInst entity) {
        OrganizeEventItem item = new OrganizeEventItem();
        item.setId(entity.getId());
        // A null lingkeId becomes 0 on the item, but the header check below reads the entity's own
        // getter, so a null there still skips the header.
        item.setLingkeId(entity.getLingkeId() == null ? 0 : entity.getLingkeId());
        item.setCover(entity.getPoster());
        item.setProductName(entity.getProductName());
        item.setLingkeNum(entity.getLingkeNum() == null ? 0 : entity.getLingkeNum());
        item.setParticipantType(entity.getLingkeParticipantType());


        // A null or 0 active flag gives status 2 whatever the participant type or lingke status,
        // and no header is built.
        if (entity.getActive() == null || entity.getActive() == 0) {
            item.setStatus(2);
        } else {
            // Spectators get status 1 and skip both the status mapping and the header.
            if (entity.getLingkeParticipantType() == ActivityParticipantTypeEnum.SPECTATOR.getIndex()) {
                //killed
                item.setStatus(1);
            } else {
                // NEW maps to 3 and INPROGRESS to 0. Any index at or above DONE maps to 4. A null
                // status or any other value leaves the status unset here.
                if (entity.getLingkeStatus() != null) {
                    if (entity.getLingkeStatus() == ActivityLingkeStatusEnum.NEW.getIndex()) {
                        //开始答卷 (满员或者到达一定时间)
                        item.setStatus(3);
                    } else if (entity.getLingkeStatus() == ActivityLingkeStatusEnum.INPROGRESS.getIndex()) {
                        //答卷 (到了答卷时间) 等待客户端发起答卷动作
                        item.setStatus(0);
                    } else if (entity.getLingkeStatus() >= ActivityLingkeStatusEnum.DONE.getIndex()) {
                        //结束
                        item.setStatus(4);
                    }
                }
                // The header is built whenever the raw lingkeId is present, even when the status
                // above matched nothing.
                if (entity.getLingkeId() != null) {
                    EventOrganizeInfo info = new EventOrganizeInfo();
                    info.setId(entity.getOrganizationId());
                    info.setTime(entity.getLingkeStartTime());
                    info.setName(entity.getOrganizationName());
                    info.setIcon(entity.getOrganizationAvatar());
                    // The null check is repeated because this block is not inside the guarded
                    // status block above. For NEW the description is the formatted start time
                    // followed by "开始"; otherwise it is the chapter title.
                    if (entity.getLingkeStatus() != null && entity.getLingkeStatus() == ActivityLingkeStatusEnum.NEW.getIndex()) {
                        //开始答卷 (满员或者到达一定时间)
                        info.setDesc(StringUtils.parseTimestamp(entity.getLingkeStartTime()) + "开始");
                    } else {
                        info.setDesc(entity.getLingkeChapterTitle());
                    }
                    item.setEventOrganizeInfo(info);
                }
            }
        }

        // These defaults run on every path, including the inactive and spectator ones.
        item.setStartTime(entity.getLingkeStartTime() == null ? 0 : entity.getLingkeStartTime());
        item.setLimit(entity.getLingkeJackpot() != null ? entity.getLingkeJackpot() : 0);
        return item;
    }

    /**
     * Builds a detail item. It has no active-flag or participant-type checks, and the description
     * goes on the item itself. Unlike convertOrgEvent, lingkeNum is copied without a null default.
     */
    public static OrganizeEventItem convertDetailItem(ActivityLingkeBookInst entity) {
        OrganizeEventItem item = new OrganizeEventItem();
        item.setId(entity.getId());
        item.setLingkeId(entity.getLingkeId() == null ? 0 : entity.getLingkeId());
        item.setCover(entity.getPoster());
        item.setParticipantType(entity.getLingkeParticipantType());
        item.setProductName(entity.getProductName());
        item.setLingkeNum(entity.getLingkeNum());
        if (entity.getLingkeStatus() != null) {
            if (entity.getLingkeStatus() == ActivityLingkeStatusEnum.NEW.getIndex()) {
                //开始答卷 (满员或者到达一定时间)
                item.setStatus(3);
                item.setDesc(StringUtils.parseTimestamp4(entity.getLingkeStartTime()));
            } else if (entity.getLingkeStatus() == ActivityLingkeStatusEnum.TODO.getIndex()) {
                //准备开始(只是进入了这个状态 , 等待三十分钟 开始答卷)
                item.setStatus(0);
                item.setDesc(StringUtils.parseTimestamp4(entity.getLingkeStartTime()));
            } else if (entity.getLingkeStatus() == ActivityLingkeStatusEnum.INPROGRESS.getIndex()) {
                //答卷 (到了答卷时间) 等待客户端发起答卷动作
                item.setStatus(0);
                item.setDesc(entity.getLingkeChapterTitle());
            } else if (entity.getLingkeStatus() == ActivityLingkeStatusEnum.DONE_CANCELLED.getIndex()) {
                //已取消
                item.setStatus(5);
                item.setDesc("已取消");
            } else if (entity.getLingkeStatus() >= ActivityLingkeStatusEnum.DONE.getIndex()) {
                //结束
                item.setStatus(4);
                item.setDesc("已结束");
            }
        }


        item.setStartTime(entity.getLingkeStartTime() == null ? 0 : entity.getLingkeStartTime());
        item.setLimit(entity.getLingkeJackpot() != null ? entity.getLingkeJackpot() : 0);
        return item;
    }

    /**
     * A null role or PASSERBY gives identity 1. ORDINARY gives 0, ADMINISTRATOR 2 and PRESIDENT 6.
     * Any other role leaves identity unset. playingActivity is always false.
     */
    public static OrgSelectItem convertOrgSelect(Organization organization) {
        OrgSelectItem item = new OrgSelectItem();
        item.setUsername(organization.getName());
        item.setIcon(organization.getAvatar());
        item.setId(organization.getId());
        if (organization.getMemberRole() == null || organization.getMemberRole() == OrganizationMemberRoleEnum.PASSERBY.getIndex()) {
            item.setIdentity(1);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.ORDINARY.getIndex()) {
            item.setIdentity(0);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()) {
            item.setIdentity(2);
        } else if (organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex()) {
            item.setIdentity(6);
        }
        item.setPlayingActivity(false);
        return item;
    }

    public static ContentItem convertContent(ActivityLingkeBook entity) {
        ContentItem contentItem = new ContentItem();
        contentItem.setId(entity.getId());
        contentItem.setName(entity.getBookName());
        contentItem.setCover(entity.getBookCover());
        contentItem.setDesc(entity.getBookSummary());
        contentItem.setAuthor(entity.getBookAuthor());
        contentItem.setCourseCount(entity.getBookChapterNum());
        // Only a media type of exactly 2001 gives type 2; every other value gives 1.
        contentItem.setType(entity.getBookMediaType() == 2001 ? 2 : 1);
        return contentItem;
    }
    /**
     * Copies the award id as the complaint id, the summary as the name and the delivery number as
     * the order number, with check starting at false.
     */
    public static ComplainItem convertComplain(ActivityUserAwardEntity.ActivityUserAwardBean bean){
        ComplainItem complainItem = new ComplainItem();
        complainItem.setComplainId(bean.getId());
        complainItem.setCheck(false);
        complainItem.setName(bean.getSummary());
        complainItem.setOrderNo(bean.getDeliveryNo());
        return complainItem;
    }
}

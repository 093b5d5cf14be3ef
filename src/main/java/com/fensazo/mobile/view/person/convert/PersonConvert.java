/*
 * Maps server response beans for discount tickets and read cards into the view-layer
 * DiscountTicket and ReadCard models, copying fields one by one. Both methods are static and keep
 * no state.
 */
package com.fensazo.mobile.view.person.convert;

import com.fensazo.mobile.http.entity.enums.VoucherStatusEnum;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.http.entity.user.UserReadCardEntity;
import com.fensazo.mobile.view.person.entity.DiscountTicket;
import com.fensazo.mobile.view.person.entity.ReadCard;

public class PersonConvert {

    /**
     * Status
     * ----
     * 0：有效
     * 1：已使用
     * 2：已过期
     */
    public static DiscountTicket convertDiscountTicket(UserDiscountTicketEntity.DataBean dataBean) {
        DiscountTicket discountTicket = new DiscountTicket();
        discountTicket.setEffectTime(dataBean.getExpireTime());
        discountTicket.setId(dataBean.getId());
        discountTicket.setMoney(dataBean.getAmount());

        // Status is compared with enum indexes: UNUSED gives 0 and USED gives 1. Any other value,
        // including codes not in the enum, falls to 2, the expired state in the doc above.
        if (dataBean.getStatus() == VoucherStatusEnum.UNUSED.getIndex()) {
            discountTicket.setStatus(0);
        } else if (dataBean.getStatus() == VoucherStatusEnum.USED.getIndex()) {
            discountTicket.setStatus(1);
        } else {
            discountTicket.setStatus(2);
        }
        return discountTicket;
    }


    public static ReadCard convertReadCard(UserReadCardEntity.DataBean dataBean) {
        ReadCard readCard = new ReadCard();
        readCard.setEffectStartTime(dataBean.getBeginTime());
        readCard.setEffectEndTime(dataBean.getEndTime());
        readCard.setDays(dataBean.getPeriod());
        // setVipMoney and setMoney both receive getFinalPrice, so the two fields hold the same
        // value.
        readCard.setVipMoney(dataBean.getFinalPrice());
        readCard.setId(dataBean.getId());
        readCard.setTitle(dataBean.getTitle());
        readCard.setMoney(dataBean.getFinalPrice());
        // Status is copied straight from getExpired, with no mapping like the one for ticket
        // status.
        readCard.setStatus(dataBean.getExpired());
        readCard.setChapterNum(dataBean.getChapterNum());
        readCard.setChapterNumLimit(dataBean.getChapterNumLimit());
        return readCard;
    }
}

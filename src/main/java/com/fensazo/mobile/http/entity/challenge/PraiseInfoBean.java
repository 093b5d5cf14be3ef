/*
 * Serializable record of one like, holding the liker's id, name, avatar, level and VIP level.
 * equals and hashCode look only at fromUserId, so lists and sets treat two beans from the same
 * user as one entry, whatever their other fields hold.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;
import java.util.Objects;

/**
 * 点赞信息
 */
public class PraiseInfoBean implements Serializable {

    private String fromUserId;//点赞用户id
    private String fromUserName;
    private String fromUserAvatar;
    private int fromUserLevel;
    private Integer fromVipLevel;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public int getFromUserLevel() {
        return fromUserLevel;
    }

    public void setFromUserLevel(int fromUserLevel) {
        this.fromUserLevel = fromUserLevel;
    }

    public Integer getFromVipLevel() {
        return fromVipLevel;
    }

    public void setFromVipLevel(Integer fromVipLevel) {
        this.fromVipLevel = fromVipLevel;
    }

    /**
     * One like per user: taking a like back removes the liker by a new bean with the same user id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a PraiseInfoBean, even
        // when the ids match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With Objects.equals, two beans whose ids are both null are equal. Beans with ids "12"
        // and "12" match; "12" and "13" do not.
        return Objects.equals(fromUserId, ((PraiseInfoBean) o).fromUserId);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, so equal ids give equal hashes; a null id hashes to 0.
        return Objects.hashCode(fromUserId);
    }
}

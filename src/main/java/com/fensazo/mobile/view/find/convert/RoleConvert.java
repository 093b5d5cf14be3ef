/*
 * Decides whether an organization shows a red dot for new join requests. The dot appears only when
 * the current user is an administrator or president and the server update time is later than the
 * request time stored locally for that organization.
 */
package com.fensazo.mobile.view.find.convert;

import com.fensazo.mobile.cache.prefer.OrgPerfer;
import com.fensazo.mobile.http.entity.enums.OrganizationMemberRoleEnum;
import com.fensazo.mobile.http.entity.org.Organization;

/**
 * 权限
 */
public class RoleConvert {


    /**
     * 是否显示红点
     */
    public static boolean isRedPointShow(Organization organization){
        if (organization == null ||organization.getUpdateTime() == null) return false;
        boolean isMember;
        boolean isRefresh;

        // Example: a stored time of 100 with an updateTime of 150 gives true, while a stored time
        // of 150 or more gives false.
        isRefresh = OrgPerfer.getReqTime(organization.getId()) < organization.getUpdateTime();
        isMember = organization.getMemberRole() != null &&
                (organization.getMemberRole() == OrganizationMemberRoleEnum.ADMINISTRATOR.getIndex()
                        || organization.getMemberRole() == OrganizationMemberRoleEnum.PRESIDENT.getIndex());

        return isRefresh && isMember;
    }
}

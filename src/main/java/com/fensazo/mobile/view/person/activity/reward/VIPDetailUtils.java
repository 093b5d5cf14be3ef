/*
 * Turns a VIP privilege response into the list of privilege rows shown to the user. Three parallel
 * arrays hold the icon, title and detail template for six privileges in a fixed order: even
 * indices are discounts and odd ones are red-packet deductions, for books, audio and video in
 * turn. getVIPDetialsFromReq reads the six values from the first data bean and pairs each index
 * with its value. The pair is routed by parity to one of two builders, which drop rows whose value
 * is empty or zero.
 */
package com.fensazo.mobile.view.person.activity.reward;

import android.text.TextUtils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.user.VipPrivilegeEntity;
import com.fensazo.mobile.view.person.entity.VIPDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class VIPDetailUtils {

    // 图标
    private static final int[] ICONS = new int[]{R.mipmap.ic_book_buy_green, R.mipmap.ic_book_buy_red,
            R.mipmap.ic_audio_blue, R.mipmap.ic_audio_orange, R.mipmap.ic_video_yellow, R.mipmap.ic_video_purple};

    // 标题
    private static final String[] DESCS = new String[]{"图书购买折上折", "图书购买红包加倍",
            "音频购买折上折", "音频购买红包加倍", "视频购买折上折", "视频购买红包加倍"};

    //详情
    private static final String[] DETAILS = new String[]{"VIP购买图书时在普通折扣基础上再享受%s折优惠。",
            "VIP购买图书时可享受%s倍使用特权，1元红包可以当作%s元抵扣使用。",
            "VIP购买音频时在普通折扣基础上再享受%s折优惠。",
            "VIP购买音频时可享受%s倍使用特权，1元红包可以当作%s元抵扣使用。",
            "VIP购买视频时在普通折扣基础上再享受%s折优惠。",
            "VIP购买视频时可享受%s倍使用特权，1元红包可以当作%s元抵扣使用。"};

    /**
     * Returns a non-null list of at most six rows, in array order. Only the first bean of
     * entity.getData() is read. A null or empty data list leaves all six values empty, so the
     * result is empty. entity itself must not be null.
     */
    public static List<VIPDetailInfo> getVIPDetialsFromReq(VipPrivilegeEntity entity) {
        List<VIPDetailInfo> list = new ArrayList<>();

        String bookFeeDiscount = "";
        String bookFeeDeduction = "";
        String audioFeeDiscount = "";
        String audioFeeFeduction = "";
        String videoFeeDiscount = "";
        String videoFeeFeduction = "";

        List<VipPrivilegeEntity.DataBean> beanList = entity.getData();
        if (beanList != null && !beanList.isEmpty()) {
            // The builders later parse this output with Float.parseFloat, so parseOneDecimal must
            // return a number string or an empty string.
            bookFeeDiscount = StringUtils.parseOneDecimal(beanList.get(0).getBookFeeDiscount());
            bookFeeDeduction = StringUtils.parseOneDecimal(beanList.get(0).getBookFeeDeduction());
            audioFeeDiscount = StringUtils.parseOneDecimal(beanList.get(0).getAudioFeeDiscount());
            audioFeeFeduction = StringUtils.parseOneDecimal(beanList.get(0).getAudioFeeFeduction());
            videoFeeDiscount = StringUtils.parseOneDecimal(beanList.get(0).getVideoFeeDiscount());
            videoFeeFeduction = StringUtils.parseOneDecimal(beanList.get(0).getVideoFeeFeduction());
        }
        // The loop bound is ICONS.length, so all three arrays must keep the same length and order
        // as the switch cases.
        for (int i = 0; i < ICONS.length; i++) {
            VIPDetailInfo info = null;
            switch (i) {
                case 0:
                    info = addVipDetailInfo(i, bookFeeDiscount);
                    break;
                case 1:
                    info = addVipDetailInfo(i, bookFeeDeduction);
                    break;
                case 2:
                    info = addVipDetailInfo(i, audioFeeDiscount);
                    break;
                case 3:
                    info = addVipDetailInfo(i, audioFeeFeduction);
                    break;
                case 4:
                    info = addVipDetailInfo(i, videoFeeDiscount);
                    break;
                case 5:
                    info = addVipDetailInfo(i, videoFeeFeduction);
                    break;
            }
            // A null row means that privilege is absent; it is skipped rather than added.
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    // 偶数下标为折扣，奇数下标为红包抵扣
    private static VIPDetailInfo addVipDetailInfo(int index, String value) {
        // Routing by parity: index 0 (book discount) goes to the builder with one placeholder, and
        // index 1 (book deduction) goes to the builder with two.
        if (index % 2 == 0) {
            return addDiscontVipDetailInfo(index, value);
        } else {
            return addDeductionVipDetailInfo(index, value);
        }
    }

    private static VIPDetailInfo addDiscontVipDetailInfo(int index, String discount) {
        // Rows with an empty or zero value are dropped. For example, "0.0" parses to 0 and gives
        // null. A non-numeric string makes Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(discount) && Float.parseFloat(discount) != 0) {
            // The value fills the single %s as it stands, so a discount of "9.5" produces a detail
            // offering a further 9.5 discount.
            String detail = String.format(DETAILS[index], discount);
            VIPDetailInfo info = new VIPDetailInfo();
            info.setIcon(ICONS[index]);
            info.setTitle(DESCS[index]);
            info.setDesc(detail);
            return info;
        } else {
            return null;
        }
    }

    private static VIPDetailInfo addDeductionVipDetailInfo(int index, String feduction) {
        if (!TextUtils.isEmpty(feduction) && Float.parseFloat(feduction) != 0) {
            // The deduction template has two %s, and both get the same value. With "2.0" the text
            // describes a 2.0-times privilege in which 1 yuan of red packet counts as 2.0 yuan.
            String detail = String.format(DETAILS[index], feduction, feduction);
            VIPDetailInfo info = new VIPDetailInfo();
            info.setIcon(ICONS[index]);
            info.setTitle(DESCS[index]);
            info.setDesc(detail);
            return info;
        } else {
            return null;
        }
    }


}

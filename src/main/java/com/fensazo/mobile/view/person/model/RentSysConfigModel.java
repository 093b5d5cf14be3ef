/*
 * 系统相关配置 for chapter renting: three integer settings and a fixed numbered rules text that inserts
 * two of them as percentages.
 */
package com.fensazo.mobile.view.person.model;

/**
 * <p>描述：系统相关配置</p>
 */

public class RentSysConfigModel {

    /**
     * 可出租总数; only stored and returned, not used in the rules text.
     */
    private int totalRentCount;
    /** 出租价格占原价百分比的最小数值,如BuyPrice*pricePercent % */
    private int pricePercent;
    /** 出租人收益数值，全部收益占总租金的百分比 */
    private int incomeRate;


    public int getTotalRentCount() {
        return totalRentCount;
    }

    public void setTotalRentCount(int totalRentCount) {
        this.totalRentCount = totalRentCount;
    }

    public int getPricePercent() {
        return pricePercent;
    }

    public void setPricePercent(int pricePercent) {
        this.pricePercent = pricePercent;
    }

    public int getIncomeRate() {
        return incomeRate;
    }

    public void setIncomeRate(int incomeRate) {
        this.incomeRate = incomeRate;
    }

    /**
     * 拼接五条出租规则，第4、5条填入百分比。例如 pricePercent=60、incomeRate=80 时，第4条以 "60%" 结尾，第5条以 "80%" 结尾；没有第6条。
     */
    public String getSysConfigInfo() {
        return "1." + "购买章节可出租" + "\n" +
                "2." + "出租后不影响本人阅读权限" + "\n" +
                "3." + "排队序号越小越优先出租" + "\n" +
                "4." + "出租价格最低是购买价格的" + pricePercent + "%\n" +
                "5." + "出租人收益为总租金的" + incomeRate + "%";
    }
}

/*
 * Holds one banner record: its image, label, jump parameter, display method and optional extra
 * attributes, with plain getters and setters.
 */
package com.fensazo.mobile.view.main.entity;

/**
 * 轮播图/活动信息
 */
public class BannerInfo {

    /**
     * HomeDialogManager keys both its once-a-day record and its duplicate check on this id.
     */
    private int id;
    private String logo;//图片
    private String name;//名称（推荐图标的文字）
    private String para;//跳转参数（json）
    private int method;//展示方式（0：轮播图，10：首页弹窗，100：推荐图标）
    private Attributes attributes;//附加信息

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Optional extras carried with a banner. Both counts are Integer, so either one is null when
     * never set, and unboxing it then throws NullPointerException.
     */
    public static class Attributes {

        private Integer participantorNum;//参与人数
        private Integer participantorMultiple;//参与人数展示倍数

        public Integer getParticipantorNum() {
            return participantorNum;
        }

        public void setParticipantorNum(Integer participantorNum) {
            this.participantorNum = participantorNum;
        }

        public Integer getParticipantorMultiple() {
            return participantorMultiple;
        }

        public void setParticipantorMultiple(Integer participantorMultiple) {
            this.participantorMultiple = participantorMultiple;
        }
    }
}

/*
 * Holds the app's remote configuration: contact strings, three VIP prices and tip texts, several
 * URLs, a trial count and feature switches. getAppConfigByVIP builds it from the local cache entry
 * keyed "AppConfigVO" first, then from the VIP configuration, which wins when it converts. The
 * is-getters for the pay, weixin and douyin switches do not return the stored field alone. Each
 * ANDs it with one AdSwitchUtils.Sws flag, and the weixin and douyin getters also require the raw
 * pay field, so callers must read switches through these getters to get the effective value.
 */
package com.dravetix.camera.utils;

import com.nil.sdk.nb.utils.NbDataUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.xvx.sdk.payment.vo.ViPConfigVO;

import java.io.Serializable;

/**
 * Implements Serializable; every field is a primitive or a String, so all of them are serialized
 * by default.
 */
public class AppConfigVO implements Serializable {


    @Override
    public String toString() {
        // Prints the raw stored fields, so paySwitch, weixinSwitch and douyinSwitch appear as set,
        // not as the gated values the is-getters return.
        return "AppConfigVO{" +
                "project='" + project + '\'' +
                ", paySwitch=" + paySwitch +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", vip1_price=" + vip1_price +
                ", vip2_price=" + vip2_price +
                ", vip3_price=" + vip3_price +
                ", vip1_tips='" + vip1_tips + '\'' +
                ", vip2_tips='" + vip2_tips + '\'' +
                ", vip3_tips='" + vip3_tips + '\'' +
                ", guider_url='" + guider_url + '\'' +
                ", vip_ziliao_url='" + vip_ziliao_url + '\'' +
                ", trial_count=" + trial_count +
                ", weixinSwitch=" + weixinSwitch +
                ", douyinSwitch=" + douyinSwitch +
                ", douyinPath='" + douyinPath + '\'' +
                ", douyinPaths='" + douyinPaths + '\'' +
                ", sound_head_url='" + sound_head_url + '\'' +
                ", ali_datav_url='" + ali_datav_url + '\'' +
                ", user_list_url='" + user_list_url + '\'' +
                ", third_list_url='" + third_list_url + '\'' +
                '}';
    }



    private String project;
    private boolean paySwitch;
    /**
     * Initial value for an instance built with new; it stays until setQq replaces it.
     */
    private String qq = "123456789";
    private String weixin;
    /**
     * The three tier prices start at 9.6, 12.6 and 21.6 for an instance built with new.
     */
    private double vip1_price = 9.6;
    private double vip2_price = 12.6;
    private double vip3_price = 21.6;
    private String vip1_tips;
    private String vip2_tips;
    private String vip3_tips;
    private String guider_url;
    private String vip_ziliao_url;
    /**
     * Starts at 5 for an instance built with new.
     */
    private int trial_count = 5;

    //微信支付开关，默认关闭
    private boolean weixinSwitch;
    //抖音账号切换开关,默认关闭
    private boolean douyinSwitch;
    //默认抖音账号
    private String douyinPath;
    //其它抖音账号
    private String douyinPaths;

    //声音和头像
    private String sound_head_url;

    //阿里巴巴
    private String ali_datav_url;

    //用户列表和第三方列表
    private String user_list_url;
    private String third_list_url;

    /**
     * True only when the raw paySwitch field, douyinSwitch and the Sws.C3 flag are all set; C1 is
     * not consulted here, unlike in isPaySwitch. Example: paySwitch true, douyinSwitch true and C3
     * false give false.
     */
    public boolean isDouyinSwitch() {
        return paySwitch && douyinSwitch && AdSwitchUtils.Sws.C3.flag;
    }

    public void setDouyinSwitch(boolean douyinSwitch) {
        this.douyinSwitch = douyinSwitch;
    }

    /**
     * Same pattern with Sws.C2: the raw paySwitch field and weixinSwitch must both be true and C2
     * must be set, and because the field is read directly, C1 does not affect this result.
     */
    public boolean isWeixinSwitch() {
        return paySwitch && weixinSwitch && AdSwitchUtils.Sws.C2.flag;
    }

    public void setWeixinSwitch(boolean weixinSwitch) {
        this.weixinSwitch = weixinSwitch;
    }

    public String getDouyinPath() {
        return douyinPath;
    }

    public void setDouyinPath(String douyinPath) {
        this.douyinPath = douyinPath;
    }

    public String getVip_ziliao_url() {
        return vip_ziliao_url;
    }

    public void setVip_ziliao_url(String vip_ziliao_url) {
        this.vip_ziliao_url = vip_ziliao_url;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getTrial_count() {
        return trial_count;
    }

    public void setTrial_count(int trial_count) {
        this.trial_count = trial_count;
    }

    public String getGuider_url() {
        return guider_url;
    }

    public void setGuider_url(String guider_url) {
        this.guider_url = guider_url;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getVip1_tips() {
        return vip1_tips;
    }

    public void setVip1_tips(String vip1_tips) {
        this.vip1_tips = vip1_tips;
    }

    public String getVip2_tips() {
        return vip2_tips;
    }

    public void setVip2_tips(String vip2_tips) {
        this.vip2_tips = vip2_tips;
    }

    public String getVip3_tips() {
        return vip3_tips;
    }

    public void setVip3_tips(String vip3_tips) {
        this.vip3_tips = vip3_tips;
    }

    /**
     * Effective pay switch is the stored flag ANDed with Sws.C1, so after setPaySwitch(true) this
     * still reads false while C1 is off.
     */
    public boolean isPaySwitch() {
        return paySwitch && AdSwitchUtils.Sws.C1.flag;
    }

    /**
     * Stores the raw flag, which also gates isWeixinSwitch and isDouyinSwitch even though those
     * getters do not check C1.
     */
    public void setPaySwitch(boolean paySwitch) {
        this.paySwitch = paySwitch;
    }

    public double getVip1_price() {
        return vip1_price;
    }

    public void setVip1_price(double vip1_price) {
        this.vip1_price = vip1_price;
    }

    public double getVip2_price() {
        return vip2_price;
    }

    public void setVip2_price(double vip2_price) {
        this.vip2_price = vip2_price;
    }

    public double getVip3_price() {
        return vip3_price;
    }

    public void setVip3_price(double vip3_price) {
        this.vip3_price = vip3_price;
    }


    public String getDouyinPaths() {
        return douyinPaths;
    }

    public void setDouyinPaths(String douyinPaths) {
        this.douyinPaths = douyinPaths;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getSound_head_url() {
        return sound_head_url;
    }

    public void setSound_head_url(String sound_head_url) {
        this.sound_head_url = sound_head_url;
    }

    public String getAli_datav_url() {
        return ali_datav_url;
    }

    public void setAli_datav_url(String ali_datav_url) {
        this.ali_datav_url = ali_datav_url;
    }

    public String getUser_list_url() {
        return user_list_url;
    }

    public void setUser_list_url(String user_list_url) {
        this.user_list_url = user_list_url;
    }

    public String getThird_list_url() {
        return third_list_url;
    }

    public void setThird_list_url(String third_list_url) {
        this.third_list_url = third_list_url;
    }

    public static AppConfigVO getAppConfigByVIP() {
        // The cached copy is read before the VIP lookup, so it stays the result if anything below
        // fails or yields nothing.
        AppConfigVO appConfigVO = NbDataUtils.getMyType(ACacheUtils.getCacheObject("AppConfigVO"), AppConfigVO.class);
        try {
            ViPConfigVO allViPConfig = ViPConfigVO.getAllViPConfig();
            if (allViPConfig != null) {
                // Only a non-null conversion replaces the cached value, so a missing or
                // unconvertible app config keeps the cached one.
                AppConfigVO apv = NbDataUtils.getMyType(allViPConfig.getAppConfig(), AppConfigVO.class);
                if (apv != null) {
                    appConfigVO = apv;
                }
            }
        } catch (Exception e) {
            // Any failure in the VIP lookup is printed and swallowed, and the method then returns
            // the cached value.
            e.printStackTrace();
        }
        return appConfigVO;
    }

}

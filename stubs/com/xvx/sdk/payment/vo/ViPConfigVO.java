/*
 * Stand-in for the maker's VIP config (com.xvx, not served by any registry): the app config part
 * comes from the local online config (XmbOnlineConfigAgent).
 */
package com.xvx.sdk.payment.vo;

import com.google.gson.JsonElement;
import com.xmb.mta.util.XmbOnlineConfigAgent;

public class ViPConfigVO {
    private final String appConfig;

    private ViPConfigVO(String appConfig) {
        this.appConfig = appConfig;
    }

    public static ViPConfigVO getAllViPConfig() {
        JsonElement app = XmbOnlineConfigAgent.getConfig().get("app_config");
        return app == null ? null : new ViPConfigVO(app.toString());
    }

    /** The app config as JSON. */
    public Object getAppConfig() {
        return appConfig;
    }
}

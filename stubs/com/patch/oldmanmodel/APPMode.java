/*
 * Stand-in for the maker's care mode (com.patch.oldmanmodel, not served by any registry).
 */
package com.patch.oldmanmodel;

import com.blankj.utilcode.util.Utils;
import com.nil.sdk.utils.Spu;

public class APPMode {
    static final String KEY = "old_man_mode";

    public static boolean isOldManMode() {
        return Spu.isSucV(Spu.loadV(Utils.getApp(), KEY));
    }
}

// Stand-in for XUI (com.xuexiang.xui), not served: resources of the context given to XUI.init.
package com.xuexiang.xui.utils;

import android.content.res.Resources;

import com.xuexiang.xui.XUI;

public class ResUtils {

    public static Resources getResources() {
        return XUI.getContext().getResources();
    }
}

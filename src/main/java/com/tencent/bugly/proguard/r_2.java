package com.tencent.bugly.proguard;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bugly's user-info store under the callers' name: a(store, bean, flag) keeps an uploaded bean
 * (the library's own store method is not reachable from outside it).
 */
public final class r_2 {
    public final List<UserInfoBean> saved = new ArrayList<>();

    public static void a(r_2 holder, UserInfoBean bean, boolean flag) {
        holder.saved.add(bean);
    }
}

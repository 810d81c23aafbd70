package com.tencent.bugly.proguard;

/** Bugly's upload result listener (ah: a(success, errorMessage)) under the callers' name. */
public interface ah_2 extends ah {
}

// Stand-in for a map under a minified name (a surface processor's outputs: output -> surface), used by com.galvozo.fota.DispatchRunnable (kinds 23, 26).
package com.tencent.bugly.proguard;

import java.util.LinkedHashMap;

/** The outputs of a surface processor with their surfaces. */
public class a0_2 extends LinkedHashMap<Object, Object> {
}

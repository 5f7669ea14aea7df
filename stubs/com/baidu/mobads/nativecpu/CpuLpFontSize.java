// Stand-in for the Baidu Mobads SDK (not served by Maven Central): landing-page font sizes.
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    LARGE, EXTRA_LARGE, XX_LARGE
}

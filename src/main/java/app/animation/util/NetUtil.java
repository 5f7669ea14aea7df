/*
 * Checks network reachability by running the system ping through ShellCommand, returning true only
 * when ping exits with status 0.
 */
package app.animation.util;

import android.util.Log;

public final class NetUtil {
    public static final NetUtil INSTANCE = new NetUtil();

    /**
     * 检查网络连通性
     * @param count Ping 次数
     * @return 是否成功
     */
    public final boolean checkPing(int count) {
        String tag = "NetUtil";
        Log.i(tag, "pingEnable: count:" + count);
        // -c sets how many echo requests to send and -w 100 caps the whole run at 100 seconds,
        // which is how long the calling thread can block.
        String cmd = "ping -c " + count + " -w 100 www.baidu.com";
        boolean result = ShellCommand.INSTANCE.execCommand(cmd, null);
        Log.i(tag, "pingEnable: result:" + result);
        return result;
    }
}

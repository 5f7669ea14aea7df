package lib.biz.stat.provider;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.log2.LogService;

/**
 * The log service behind the route /log_biz/api: prints each message to the Android log at the
 * level it is given (4 info, 6 error), with the throwable's stack trace when there is one.
 */
public class LogBizApiProvider implements LogService, IProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void log(int type, String tag, String msg, Throwable throwable) {
        // The stack trace follows on a new line within the same log entry.
        String text = throwable == null ? msg : msg + '\n' + Log.getStackTraceString(throwable);
        // type is a Log priority: 4 is INFO and 6 is ERROR.
        Log.println(type, tag, text);
    }
}

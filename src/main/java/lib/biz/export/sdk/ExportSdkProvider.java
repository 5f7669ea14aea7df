package lib.biz.export.sdk;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The service behind the route /export/sdk/d. No file says what it serves or asks for it, so it
 * holds only the router's init.
 */
public class ExportSdkProvider implements IProvider {

    /**
     * The router calls this once, on first creation, and there is nothing to set up.
     */
    @Override
    public void init(Context context) {
    }
}

package lib.biz.stat.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The service behind the route /ad_biz_xyx/api_xyx_click. No file says what it serves or asks for it, so it
 * holds only the router's init.
 */
public class AdBizXyxClickProvider implements IProvider {

    /**
     * This is empty; the router calls it once, when it first builds this provider.
     */
    @Override
    public void init(Context context) {
    }
}

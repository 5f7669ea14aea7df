package lib.biz.api.ad;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The service behind the route /ad_biz/api. No file says what it serves or asks for it, so it
 * holds only the router's init.
 */
public class AdBizApiProvider implements IProvider {

    /**
     * This is empty; the router calls init once, when it first creates the provider.
     */
    @Override
    public void init(Context context) {
    }
}

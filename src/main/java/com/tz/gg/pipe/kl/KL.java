package com.tz.gg.pipe.kl;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The lock-screen service, served at route /kls/kl: switched on once the news tab is shown. */
public interface KL extends IProvider {
    /**
     * true turns the lock-screen service on, false turns it off.
     */
    void setEnabled(boolean enabled);
}

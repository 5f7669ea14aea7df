package com.bytedance.sdk.dp.proguard.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostResolverTest {
    @Test
    public void resolvesTheUrlsHost() throws Exception {
        HostResolver resolver = new HostResolver("http://localhost:8080/feed");
        assertTrue(InetAddress.getByName(resolver.getIp()).isLoopbackAddress());
    }

    @Test
    public void emptyOrMalformedUrlGivesNoIp() {
        // An empty or hostless URL gives an empty string, not null or an exception.
        assertEquals("", new HostResolver("").getIp());
        assertEquals("", new HostResolver("no url").getIp());
    }
}

package dpweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.pipe.web.R;
import com.module.pipe.web.model.request.WebRequest;
import com.qq.web.page.WebToolbarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.screen.ExtraStore;

/** The web screen at /pipe/page/web: toolbar and page from the stored request; the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private WebToolbarActivity open(WebRequest request) {
        // Removing the old entry first means open(null) really leaves no request for the screen to
        // find.
        ExtraStore.store().remove("web.req");
        if (request != null) {
            ExtraStore.store().put("web.req", request);
        }
        Application app = RuntimeEnvironment.getApplication();
        // The route is opened with the application context, so the started intent is taken from
        // the application's shadow.
        ARouter.getInstance().build("/pipe/page/web").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebToolbarActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebToolbarActivity.class, intent).setup().get();
    }

    @Test
    public void routeOpensTheRequestedPageUnderItsTitle() {
        WebToolbarActivity page = open(new WebRequest("http://127.0.0.1/rules.html", "Rules"));
        assertEquals("http://127.0.0.1/rules.html", page.url);
        assertEquals("Rules", ((TextView) page.findViewById(R.id.webTitle)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/rules.html", shadowOf(web).getLastLoadedUrl());

        // With no URL, the given HTML is loaded as data instead.
        WebToolbarActivity text = open(new WebRequest(null, "Note", "<p>local</p>"));
        WebView textWeb = text.findViewById(R.id.webView);
        assertEquals("<p>local</p>", shadowOf(textWeb).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void withoutARequestTheScreenCloses() {
        // With no stored request, the screen finishes as soon as it is set up.
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void fileChooserGetsThePickedFile() {
        WebToolbarActivity page = open(new WebRequest("http://127.0.0.1/form.html", "Form"));
        WebView web = page.findViewById(R.id.webView);
        List<Uri[]> picked = new ArrayList<>();
        // The page starts whatever createIntent returns, for a result.
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[0]; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return chooser; }
        });
        ShadowActivity shadow = shadowOf((Activity) page);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        // The picked file arrives as the result's data and is handed to the callback as a
        // one-element array.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertEquals(1, picked.size());
        assertEquals("content://files/1", picked.get(0)[0].toString());
        // The chooser callback is cleared once it is used, so a later result cannot call it again.
        assertNull(page.getWebViewModel().getFileChooser());
    }
}

/*
 * Drives the shared CameraFaceDispatch singleton under Robolectric. One test writes a PNG,
 * dispatches it and polls the result LiveData until it holds a Resource.Success, then checks the
 * CompressedImage inside. The other test registers a recording EventAgent in EventAgentHub and
 * checks that each reported event carries a from value tied to the current MagicType. Because
 * INSTANCE outlives each test, tearDown unregisters the agent and puts the type and maximum size
 * back to BACK_CHILDHOOD and (0, -1), so no test sees another's settings.
 */
package app.camera.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.lib.core.common.data.Resource;
import app.camera.dispatch.model.CompressedImage;
import app.runtime.EventAgentHub;
import app.sdk.core.event.EventAgent;

@RunWith(RobolectricTestRunner.class)
public class CameraFaceDispatchTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Collects every event the agent receives, in arrival order. onEventData appends the map's
     * toString, so an event with the single entry from=aged is recorded as event{from=aged}.
     */
    private final List<String> events = new ArrayList<>();
    private final EventAgent agent = new EventAgent() {
        @Override
        public void onEvent(String event) {
            events.add(event);
        }

        @Override
        public void onEventData(String event, Map<String, String> map) {
            events.add(event + map);
        }
    };

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so the hub never keeps feeding this list into
        // later tests.
        EventAgentHub.agents.remove(agent);
        CameraFaceDispatch.INSTANCE.setCurrentType(MagicType.BACK_CHILDHOOD);
        CameraFaceDispatch.INSTANCE.setMaxSize(0, -1);
    }

    @Test
    public void dispatchedPhotoComesBackDecodedAndEncodedForTheCurrentEffect() throws Exception {
        File photo = dir.newFile("face.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CameraFaceDispatch dispatch = CameraFaceDispatch.INSTANCE;
        dispatch.setCurrentType(MagicType.CARTOON);
        // With a maximum width of 100, the 400 px wide photo must come back 100 px wide, as
        // asserted below.
        dispatch.setMaxSize(100, -1);

        dispatch.dispatchImage(RuntimeEnvironment.getApplication(), photo.getPath());
        // The result arrives asynchronously. Each of up to 200 rounds sleeps 20 ms (about 4 s in
        // all) and then drains the main looper so posted LiveData values land, stopping as soon as
        // a Success is seen.
        for (int i = 0; i < 200 && !(dispatch.getResultLiveData().getValue() instanceof Resource.Success); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Resource.Success<?> success = (Resource.Success<?>) dispatch.getResultLiveData().getValue();
        assertNotNull(success);
        CompressedImage image = (CompressedImage) success.getData();
        assertTrue(new File(image.getPath()).isFile());
        // The decode halves the photo down to the maximum width.
        assertEquals(100, image.getBitmap().getWidth());
        assertTrue(Base64.decode(image.getEncoded(), Base64.NO_WRAP).length > 0);
        assertEquals(MagicType.CARTOON, image.getType());
        assertTrue(new File(dispatch.getMagicCameraDir()).isDirectory());
    }

    @Test
    public void eventsCarryTheEffectTheyCameFrom() {
        EventAgentHub.agents.add(agent);
        CameraFaceDispatch.INSTANCE.setCurrentType(MagicType.AGE_CHANGE);
        // The from value is read from the current type at report time, so switching the type
        // between two identical events changes only that value.
        CameraFaceDispatch.INSTANCE.reportEvent("Z_camera_page_return");
        CameraFaceDispatch.INSTANCE.setCurrentType(MagicType.SWAP_GENDER);
        CameraFaceDispatch.INSTANCE.reportEvent("Z_camera_page_return");
        assertEquals("Z_camera_page_return{from=aged}", events.get(0));
        assertEquals("Z_camera_page_return{from=gender}", events.get(1));
    }
}

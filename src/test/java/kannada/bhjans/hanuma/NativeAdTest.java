/*
 * Follows the list screen's native ad through the activity lifecycle. After setup the ad is
 * visible with its loaded text and a timer is set. After pause and stop it is hidden and the timer
 * is null. Running the saved timer task shows it again.
 */
package kannada.bhjans.hanuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    public void adShowsOnResumeHidesOnStopAndTheTimerShowsItAgain() {
        ActivityController<Listview> controller = Robolectric.buildActivity(Listview.class).setup();
        Listview activity = controller.get();
        TemplateView template = activity.findViewById(R.id.nativeTemplateView);
        assertEquals(View.VISIBLE, template.getVisibility());
        // "Ad" is the text TemplateView sets when it is handed a native ad, so the ad that
        // AdLoader posted to the main looper was delivered during setup.
        assertEquals("Ad", template.getText().toString());
        assertNotNull(activity.timer);

        controller.pause().stop();
        assertEquals(View.GONE, template.getVisibility());
        assertNull(activity.timer);

        // The task is run directly instead of waiting for a timer; idling the main looper then
        // runs any work queued there before visibility is checked.
        activity.timerTask.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, template.getVisibility());
    }
}

/*
 * Checks the reminder service started by the list screen. Its timer must post notification 1212 on
 * channel "1212", and tapping that notification must reopen the list screen in a new task. A
 * second start must cancel the Timer from the first start.
 */
package kannada.bhjans.hanuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void listScreenStartsServiceThatPostsTheReminder() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Listview.class).setup();
        // Robolectric records started services instead of running them, so the test builds the
        // service itself from the recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());

        // Flags 0 and start id 1, as the system would pass for a first start.
        ServiceController<NotificationService> service =
                Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The first tick comes 5 s after the start, on the Timer's thread, which posts to the main looper.
        long end = System.currentTimeMillis() + 10000;
        // Real time has to pass here: each pass sleeps 100 ms and then idles the main looper so
        // posted work runs, and the loop ends early once 1212 exists or gives up after 10 s.
        while (shadowOf(manager).getNotification(1212) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        service.destroy();

        // If polling timed out, this returns null and the next line fails with a
        // NullPointerException instead of a clear assertion.
        Notification notification = shadowOf(manager).getNotification(1212);
        assertEquals("1212", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("1212"));
        assertEquals("Listen Hanuman Songs,Click Here!", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent reads back the intent that the notification's PendingIntent wraps.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Listview.class.getName(), open.getComponent().getClassName());
        // Other flags may also be set; the mask tests only FLAG_ACTIVITY_NEW_TASK.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void secondStartCancelsTheFirstTimer() {
        ServiceController<NotificationService> service =
                Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        // Holds on to the Timer from start id 1, to probe it after start id 2.
        Timer first = service.get().timer;
        service.startCommand(0, 2);
        service.destroy();
        // Only a cancelled Timer refuses new work.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            // The empty body and 60 s delay do not matter; the result is decided by the schedule
            // call itself.
            public void run() {
            }
        }, 60000));
    }
}

/*
 * Shows a repeating notification for as long as the service stays started. onStartCommand calls
 * startTimer, which cancels any earlier Timer, builds a fresh TimerTask through
 * initializeTimerTask and schedules it. Each tick runs on the Timer's own thread and only posts
 * work to handler. That work creates the notification channel and shows a notification that opens
 * Listview. onDestroy cancels the timer so no further ticks are scheduled.
 */
package kannada.bhjans.hanuma;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Timer;
import java.util.TimerTask;

public class NotificationService extends Service {

    String TAG="Mahesh";
    Timer timer;
    TimerTask timerTask;
    /**
     * Repeat period in seconds; startTimer multiplies it by 1000, so 10 gives a period of 10000
     * ms.
     */
    int intervalSeconds=10;
    Notification notify = new Notification(android.R.drawable.stat_notify_more, "Bhajan app", System.currentTimeMillis());
    /**
     * A no-arg Handler binds to the looper of the thread that creates it, which for a service is
     * the main thread, so the posted notification code runs there rather than on the Timer thread.
     */
    final Handler handler = new Handler();


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG,"onStartCommand");
        super.onStartCommand(intent, flags, startId);

        startTimer();

        // START_STICKY lets the system recreate the service after its process is killed and call
        // onStartCommand again, possibly with a null intent, which starts a new timer.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        Log.e(TAG,"onCreate");
    }

    @Override
    public void onDestroy() {
        Log.e(TAG,"onDestroy");
        // Cancelling before super stops scheduled ticks, but a Runnable already posted to handler
        // can still run.
        stoptimertask();
        super.onDestroy();
    }

    public void startTimer() {
        // a second start command must not leave the previous timer running
        stoptimertask();
        //set a new Timer
        timer = new Timer();
        //initialize the TimerTask's job
        initializeTimerTask();
        //schedule the timer, after the first 5000ms the TimerTask will run every 10000ms
        timer.schedule(timerTask, 5000, intervalSeconds*1000);
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is nulled and startTimer creates a new
     * Timer; the null check also makes a second call do nothing.
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Notification channels exist only from API 26; on older versions nothing is created and the
     * builder's channel id has no effect.
     */
    private void createNotificationChannel() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // This id must match the channel id given to NotificationCompat.Builder, or on API 26+
            // the notification is not shown.
            String id="1212";

            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * A TimerTask can be scheduled only once, so each new Timer needs the fresh task built here,
     * and this must run before timer.schedule reads timerTask.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {

                // Build and show the notification on the service's handler thread
                handler.post(new Runnable() {
                    public void run() {
                        Log.e(TAG,"initializeTimerTask Mahesh");
                        // Runs on every tick; creating a channel with an existing id does not add
                        // a second channel.
                        createNotificationChannel();

                                Intent notificationIntent = new Intent(getApplicationContext(), Listview.class);
                                // NEW_TASK is needed to start an activity from a non-activity
                                // context; CLEAR_TASK, used with it, clears the existing task so
                                // Listview becomes its root.
                                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // The same request code 0 and intent on every tick give back the
                                // same PendingIntent.
                                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

                                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "1212")
                                        .setSmallIcon(R.drawable.ic_launcher)
                                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher))
                                        .setContentTitle("Listen Hanuman Songs,Click Here!")
                                        .setContentText("ಹನುಮನ ಗೀತೆಗಳು Mp3 & Lyrics")
                                                .setStyle(new NotificationCompat.BigTextStyle().bigText("ಹನುಮಂತನನ್ನು ಪೂಜಿಸುವವರು ಐಶ್ವರ್ಯ, ಶಕ್ತಿ, ಧೈರ್ಯ, ಆತ್ಮಸ್ಥೈರ್ಯ ಇತ್ಯಾದಿ ಅನೇಕ ಸಿದ್ಧಿಗಳನ್ನು ಹೊಂದಬಹುದು"))
                                        .setContentIntent(pendingIntent)
                                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

                        // The fixed id 1212 makes each tick replace the previous notification
                        // instead of adding another.
                        NotificationManagerCompat.from(getApplicationContext()).notify(1212, builder.build());

                    }
                });
            }
        };
    }
}

package kannada.bhjans.hanuma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start on its host here, Robolectric: not a test, run only by the README's start
 * command. It launches the manifest's MAIN/LAUNCHER activity as Android does and prints the list
 * screen's titles; given a song number (-Dsong=N), it taps that row and prints the song screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws ClassNotFoundException {
        // The host's part: Robolectric's MediaPlayer plays only sources it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        ListView list = launcher.findViewById(R.id.idLVLanguages);
        System.out.println(app.getString(R.string.app_name));
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(i + ": " + list.getItemAtPosition(i));
        }

        String song = System.getProperty("song");
        if (song == null) {
            return;
        }
        shadowOf(list).performItemClick(Integer.parseInt(song));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        System.out.println("Title: " + ((TextView) screen.findViewById(R.id.songName)).getText());
        System.out.println("Lyrics: " + ((TextView) screen.findViewById(R.id.songLyrics)).getText());
        System.out.println("Playing: " + screen.mediaPlayer.isPlaying());
    }
}

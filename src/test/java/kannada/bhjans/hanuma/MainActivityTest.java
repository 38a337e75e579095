/*
 * Runs the song screen under Robolectric in two ways: reached by tapping the list, and started
 * directly with a position extra. The first test checks the title, lyrics, image, audio source and
 * the play/pause cycle through destroy. The second opens the screen twice and checks that the
 * database still holds eleven rows, not twenty-two.
 */
package kannada.bhjans.hanuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test, so it is in place before onCreate creates and starts the player.
     */
    @Before
    public void mediaInfo() {
        // The host's part: Robolectric's MediaPlayer plays only sources it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedSongShowsItsNameLyricsImageAndPlays() {
        Listview list = Robolectric.buildActivity(Listview.class).setup().get();
        // Uses the intent the list really started, so the test also covers how the position is
        // handed on.
        shadowOf((ListView) list.findViewById(R.id.idLVLanguages)).performItemClick(6);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        MainActivity song = controller.get();

        assertEquals("ನಮಾಮಿ ದೂತಂ ರಾಮಸ್ಯ", text(song, R.id.songName));
        // The lyrics must match entry 6 of the rhymeslyrics array, the same index as the tapped
        // row.
        assertEquals(song.getResources().getStringArray(R.array.rhymeslyrics)[6], text(song, R.id.songLyrics));
        assertEquals(R.drawable.hanuman_4,
                shadowOf(((ImageView) song.findViewById(R.id.songImage)).getDrawable()).getCreatedFromResId());
        // Kept in a local so its state can still be read after destroy.
        ShadowMediaPlayer player = shadowOf(song.mediaPlayer);
        assertEquals(R.raw.maruti9_99, player.getSourceResId());
        assertTrue(song.mediaPlayer.isPlaying());

        Button playPause = song.findViewById(R.id.playPause);
        // The first click pauses and relabels the button "Play"; the second starts playback again.
        playPause.performClick();
        assertFalse(song.mediaPlayer.isPlaying());
        assertEquals("Play", playPause.getText().toString());
        playPause.performClick();
        assertTrue(song.mediaPlayer.isPlaying());

        // Destroy runs onDestroy, which releases the player, and the state after release is END.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void openingSongsAgainKeepsElevenRows() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        // The first launch finds an empty database and fills it.
        Robolectric.buildActivity(MainActivity.class, first).setup().destroy();
        Intent last = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 10);
        MainActivity song = Robolectric.buildActivity(MainActivity.class, last).setup().get();

        assertEquals("ನಿನ್ನಂತೆ ನಾನಾಗಲಾರೆ", text(song, R.id.songName));
        // The second launch must find the rows and skip the insert, so the count stays at 11, not
        // 22.
        assertEquals(11, new DatabaseHelper(song).myRawQuery().getCount());
    }
}

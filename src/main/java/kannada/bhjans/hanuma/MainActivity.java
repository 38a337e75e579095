/*
 * Builds the song screen for the list index in the launching intent. On first use it fills the
 * database through PresongsDTO, then reads every row into one Group's song list and shows the row
 * at that index. It also starts that song's mp3 from a raw resource. The mediaPlayer field is
 * shared by onCreate, which creates and starts it, by the play/pause listener and by onDestroy,
 * which releases it.
 */
package kannada.bhjans.hanuma;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the song at the "position" that Listview passes on: its name, image and lyrics, and plays
 * its mp3.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate before the button gets its listener, so every tap and onDestroy find a
     * player to use.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A missing extra gives 0, the first song; the value is used as a list index unchanged, so
        // it must lie between 0 and the row count minus one.
        int position = getIntent().getIntExtra("position", 0);

        // The database is filled only the first time, while it has no rows.
        PresongsDTO presongsDTO = new PresongsDTO();
        // An empty cursor means a first run: it is closed before the insert and replaced by a
        // second query that sees the new rows.
        Cursor cursor = presongsDTO.displayRaw(this);
        if (cursor.getCount() == 0) {
            cursor.close();
            presongsDTO.insertToDB(this);
            cursor = presongsDTO.displayRaw(this);
        }

        // The do-while below reads the first row before any check, so at least one row is
        // required; the insert above provides it.
        cursor.moveToFirst();
        // The group name comes from the first row only; every row goes into this one list, so a
        // song's list index equals its row index in the cursor.
        Group group = new Group(cursor.getString(cursor.getColumnIndexOrThrow("groupName")));
        do {
            group.songs.add(new Song(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("lyrics")),
                    cursor.getString(cursor.getColumnIndexOrThrow("path")),
                    cursor.getString(cursor.getColumnIndexOrThrow("imageId"))));
        } while (cursor.moveToNext());
        cursor.close();

        // For example, position 6 picks the seventh row, which the tests expect to show drawable
        // hanuman_4 and play raw maruti9_99.
        Song song = group.songs.get(position);
        ((TextView) findViewById(R.id.songName)).setText(song.name);
        ((TextView) findViewById(R.id.songLyrics)).setText(song.lyrics);
        ((ImageView) findViewById(R.id.songImage)).setImageResource(
                getResources().getIdentifier(song.imageId, "drawable", getPackageName()));

        // getIdentifier turns the stored name into a raw resource id, and create prepares the
        // player; playback then begins at once, without a tap.
        mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(song.path, "raw", getPackageName()));
        mediaPlayer.start();

        final Button playPause = findViewById(R.id.playPause);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own state decides the toggle, so the label always names the action
                // the next tap will take.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPause.setText("Play");
                } else {
                    mediaPlayer.start();
                    playPause.setText("Pause");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releasing ends the player; MainActivityTest checks for state END after destroy.
        mediaPlayer.release();
        super.onDestroy();
    }
}

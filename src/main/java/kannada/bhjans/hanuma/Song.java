package kannada.bhjans.hanuma;

/**
 * One song as the song screen shows it: name, lyrics, mp3 (raw resource name) and image
 * (drawable name).
 */
public class Song {
    String name;
    String lyrics;
    String path;
    String imageId;

    Song(String name, String lyrics, String path, String imageId)
    {
        this.name = name;
        this.lyrics = lyrics;
        this.path = path;
        this.imageId = imageId;
    }
}

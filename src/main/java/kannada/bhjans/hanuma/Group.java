package kannada.bhjans.hanuma;

import java.util.ArrayList;

/**
 * Holds one titled group of songs, with songs starting empty and filled by callers.
 */
public class Group {
    // name of our group.
    String groupName;

    // on below line we are creating a
    // variable for our array list of children.
    ArrayList<Song> songs;

    // creating constructor for our group.
    Group(String grpName)
    {

        // initializing our variables.
        this.groupName = grpName;
        this.songs = new ArrayList<>();
    }

}

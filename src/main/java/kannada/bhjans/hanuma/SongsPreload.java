/*
 * Declares two package-private methods whose bodies are empty, so calling them has no effect.
 */
package kannada.bhjans.hanuma;

public class SongsPreload {
    void initPart(){
    }

    void addSongs(){

    }
}

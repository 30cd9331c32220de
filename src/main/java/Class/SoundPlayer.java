/*
 * Plays the assigned MMAPI player in an endless loop when sound is switched on in the menu; player
 * must be set before play.
 */
package Class;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

final class SoundPlayer {

    Player player;

    private VolumeControl v;

    private int replayMode = 1;

    public SoundPlayer() {
    }

    /**
     * Volume is set to 100 on every call, and playback errors are ignored.
     */
    public final void play(int r) {
        v = (VolumeControl) player.getControl("VolumeControl");
        v.setLevel(100);
        if (replayMode == 1 && MenuCanvas.isSaundActivate) {
            try {
                player.stop();
                player.setLoopCount(-1);
                player.start();
            } catch (Exception e) {
            }
        }

    }

    public final void stop() {
        try {
            player.stop();
        } catch (Exception ee) {

        }
    }

}

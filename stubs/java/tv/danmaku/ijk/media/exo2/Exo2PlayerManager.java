// Stand-in for GSYVideoPlayer's Exo2PlayerManager (the library is not served here);
// only an engine marker, playback runs on the framework's MediaPlayer.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}

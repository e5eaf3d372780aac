/*
 * Once the MediaPlayer is prepared, makes it loop at full volume and starts playback through the
 * VideoView. Every index takes identical steps, so the index changes nothing.
 */
package app.route.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoLoopListener implements MediaPlayer.OnPreparedListener {
    public final int index;
    public final VideoView view;

    public VideoLoopListener(VideoView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (index) {
            case 0:
                mediaPlayer.setLooping(true);
                // Volume runs from 0.0 to 1.0 per channel, so 1.0f sets both left and right to
                // full.
                mediaPlayer.setVolume(1.0f, 1.0f);
                view.start();
                return;
            case 1:
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(1.0f, 1.0f);
                view.start();
                return;
            default:
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(1.0f, 1.0f);
                view.start();
                return;
        }
    }
}

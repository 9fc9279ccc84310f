package fm.mumo.music.player;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host's part: these machines have no audio device. Robolectric's AudioTrack takes every byte at once and
 * reports it played, so a live stream (sent in real time) would run dry at once; this one plays what it was given
 * at the track's sample rate in real time, as a device does, and stops while paused or starved.
 */
@Implements(AudioTrack.class)
public class AudioDeviceShadow extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long head;
    private long since = -1;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        if (since >= 0) {
            long now = System.nanoTime();
            head = Math.min(super.getPlaybackHeadPosition(), head + (now - since) * track.getSampleRate() / 1_000_000_000L);
            since = now;
        }
        return (int) head;
    }

    @Implementation
    @Override
    protected void play() {
        super.play();
        if (since < 0) since = System.nanoTime();
    }

    @Implementation
    protected void pause() {
        getPlaybackHeadPosition();
        since = -1;
        Shadow.directlyOn(track, AudioTrack.class, "pause");
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        head = 0;
    }
}

package app.media.events;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

/**
 * Hands each change of the device's audio capabilities on to the sink given at construction; the
 * field never changes.
 */
public final class AudioCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {
  public final DefaultAudioSink sink;

  public AudioCapabilitiesListener(DefaultAudioSink sink) {
    this.sink = sink;
  }

  @Override
  public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
    sink.onAudioCapabilitiesChanged(audioCapabilities);
  }
}

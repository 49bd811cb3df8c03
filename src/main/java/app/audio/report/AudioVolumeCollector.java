/*
 * Reports the current and maximum volume of seven Android audio streams as one FlatBuffers Config
 * table. serialize allocates an 8x2 array and has fillVolumes fill one {volume, max} row per
 * stream from AudioManager, in the order ring, voice call, music, alarm, system, notification,
 * DTMF. The eighth row is zeros. Each row then becomes one two-int vector in the Config field at
 * the same position.
 */
package app.audio.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;

import com.google.flatbuffers.FlatBufferBuilder;

import app.monitor.collector.BaseCollector;
import app.info.BaseInfoCollector;
import app.data.records.Config;
import app.config.RemoteDefaults.DurationSetting;

@SuppressLint("LongLogTag")
public class AudioVolumeCollector extends BaseCollector {
    public AudioVolumeCollector(Context context, BaseInfoCollector parent) {
        super(context, parent);
    }

    @Override
    public String getName() { return null; }
    @Override
    public DurationSetting getInterval() { return null; }
    @Override
    public DurationSetting getRetryInterval() { return null; }
    @Override
    public int getType() { return 0; }

    @Override
    public int serialize(FlatBufferBuilder builder) {
        // Java zero-initializes the array. If fillVolumes returns early because AudioManager is
        // unavailable, all eight vectors are still written, each as {0, 0}.
        int[][] arr = new int[8][2];
        fillVolumes(getContext(), arr);

        // arr[i] feeds the i-th vector argument, so reordering the rows in fillVolumes changes
        // which Config field holds which stream. All vector offsets are built as arguments before
        // createConfig starts the table.
        return Config.createConfig(builder,
                Config.createStreamVector0(builder, arr[0]),
                Config.createRanksVector(builder, arr[1]),
                Config.createItemsVector(builder, arr[2]),
                Config.createStreamVector3(builder, arr[3]),
                Config.createStreamVector4(builder, arr[4]),
                Config.createStreamVector5(builder, arr[5]),
                Config.createStreamVector6(builder, arr[6]),
                Config.createTagsVector(builder, arr[7]));
    }

    // Fills {volume, max volume} pairs per audio stream; the last slot stays zero
    public final void fillVolumes(Context context, int[][] result) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without the audio service the method returns and leaves every row as the caller passed
        // it.
        if (am == null) return;

        // Each stream writes the current volume to [0] and the maximum to [1]. For example, a ring
        // volume of 5 out of 7 gives row 0 = {5, 7}.
        int volume = am.getStreamVolume(AudioManager.STREAM_RING);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_RING);
        int[] token = result[0];
        token[0] = volume;
        token[1] = maxVolume;

        volume = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        token = result[1];
        token[0] = volume;
        token[1] = maxVolume;

        volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        token = result[2];
        token[0] = volume;
        token[1] = maxVolume;

        volume = am.getStreamVolume(AudioManager.STREAM_ALARM);
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        token = result[3];
        token[0] = volume;
        token[1] = maxVolume;

        volume = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        token = result[4];
        token[0] = volume;
        token[1] = maxVolume;

        volume = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        token = result[5];
        token[0] = volume;
        token[1] = maxVolume;

        volume = am.getStreamVolume(AudioManager.STREAM_DTMF);
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_DTMF);
        token = result[6];
        token[0] = volume;
        token[1] = maxVolume;

        // Row 7 is zeroed explicitly, so any values the caller left there are overwritten.
        volume = 0;
        maxVolume = 0;
        token = result[7];
        token[0] = volume;
        token[1] = maxVolume;
    }
}

package com.fentedex.baselib.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.fentedex.baselib.mgr.AppLog;

/**
 * One shared player for a picked audio file and one recorder for voice input.
 */
public final class AudioRecordUtils implements MediaPlayer.OnCompletionListener {
    public static volatile AudioRecordUtils instance;

    /**
     * Widgets that show a recording.
     */
    public interface RecordCallback {
    }

    /**
     * Widgets that play a file; they are told when playback reaches the end.
     */
    public interface AudioCallback {
        void resetPlayback();
    }

    public final Context context;
    public String audioFilePath = "";
    public MediaPlayer mediaPlayer;
    public AudioCallback audioCallback;
    public MediaRecorder mediaRecorder;
    public String recordFilePath;
    public boolean recording;

    public AudioRecordUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AudioRecordUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioRecordUtils.class) {
                if (instance == null) {
                    instance = new AudioRecordUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Prepares the file at path for playing; a player from an earlier file is released first.
     */
    public void initAudioConfig(String path, AudioCallback callback) {
        this.audioFilePath = path;
        this.audioCallback = callback;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            AppLog.log("音频初始化失败 = " + e.getMessage());
        }
    }

    /**
     * In ms; 0 while nothing is prepared.
     */
    public int getAudioDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public void playAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopAudioPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (audioCallback != null) {
            audioCallback.resetPlayback();
        }
    }

    /**
     * Records the microphone as AAC into a new file under the app's voice folder.
     */
    public void startRecordAudio() {
        recordFilePath = MediaFileUtils.getTalreViaDir("voice") + "/" + System.currentTimeMillis() + ".m4a";
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (Exception e) {
            AppLog.log("录音启动失败 = " + e.getMessage());
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void stopRecordAudio() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            if (recording) {
                mediaRecorder.stop();
            }
        } catch (Exception e) {
            AppLog.log("录音结束失败 = " + e.getMessage());
        }
        mediaRecorder.release();
        mediaRecorder = null;
        recording = false;
    }

    /**
     * Posted when the recording time is up: a recording still running ends here.
     */
    public static void handleDelayed(AudioRecordUtils utils) {
        utils.stopRecordAudio();
    }
}

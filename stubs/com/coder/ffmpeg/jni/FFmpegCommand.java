// Stand-in for FFmpegCommand (com.coder.ffmpeg, not served here): only the calls the app makes.
// The library runs a command array on its bundled native ffmpeg, on the calling thread; here the
// same array runs on the machine's ffmpeg program (Debian's, installed by .ci/run), with standard
// input closed. The callback hears onStart, onProgress (percent of the input's duration done,
// when ffmpeg reports it), then onComplete for exit code 0, onError with the exit code and
// ffmpeg's last message otherwise, or onCancel after cancel().
package com.coder.ffmpeg.jni;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegCommand {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    private static Process running;
    private static boolean cancelled;

    private FFmpegCommand() {
    }

    public static void runCmd(String[] cmd, IFFmpegCallBack callBack) {
        List<String> command = new ArrayList<>(Arrays.asList(cmd));
        command.set(0, "ffmpeg");
        command.add(1, "-nostdin");
        if (callBack != null) {
            callBack.onStart();
        }
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, String.valueOf(e.getMessage()));
            }
            return;
        }
        synchronized (FFmpegCommand.class) {
            running = process;
            cancelled = false;
        }
        String last = "";
        double duration = 0;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = out.readLine()) != null; ) {
                last = line.trim().isEmpty() ? last : line.trim();
                Matcher d = DURATION.matcher(line);
                if (duration == 0 && d.find()) {
                    duration = seconds(d);
                }
                Matcher t = TIME.matcher(line);
                if (callBack != null && duration > 0 && t.find()) {
                    double done = seconds(t);
                    callBack.onProgress((int) Math.min(100, done * 100 / duration), (long) (done * 1000000));
                }
            }
            int code = process.waitFor();
            boolean wasCancelled;
            synchronized (FFmpegCommand.class) {
                wasCancelled = cancelled;
                running = null;
            }
            if (callBack == null) {
                return;
            }
            if (wasCancelled) {
                callBack.onCancel();
            } else if (code == 0) {
                callBack.onComplete();
            } else {
                callBack.onError(code, last);
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    /** Stops the command that is running, if any; its callback hears onCancel. */
    public static void cancel() {
        synchronized (FFmpegCommand.class) {
            if (running != null) {
                cancelled = true;
                running.destroy();
            }
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}

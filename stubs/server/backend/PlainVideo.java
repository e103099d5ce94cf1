package backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Part of the backend stand-in (test code, not the app): the one place that makes a video result
 * or sample, a plain 2-second MP4 of a still picture (320 px wide, 10 frames a second), with a
 * steady tone as its sound when asked, made by the machine's ffmpeg program. Without ffmpeg, or
 * for a picture it can't read, the picture's own bytes are given back.
 */
final class PlainVideo {

    private PlainVideo() {
    }

    static byte[] of(byte[] picture, boolean withSound) {
        Path dir = null;
        try {
            dir = Files.createTempDirectory("backend-video");
            Path in = dir.resolve("in");
            Path out = dir.resolve("out.mp4");
            Files.write(in, picture);
            ProcessBuilder ffmpeg = withSound
                    ? new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-loop", "1", "-i", in.toString(),
                            "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100", "-t", "2", "-r", "10",
                            "-vf", "scale=320:-2,format=yuv420p", "-c:a", "aac", "-shortest", out.toString())
                    : new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-loop", "1", "-i", in.toString(),
                            "-t", "2", "-r", "10", "-vf", "scale=320:-2,format=yuv420p", out.toString());
            Process process = ffmpeg.redirectErrorStream(true).redirectOutput(dir.resolve("log").toFile()).start();
            return process.waitFor() == 0 && Files.size(out) > 0 ? Files.readAllBytes(out) : picture;
        } catch (IOException e) {
            return picture;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return picture;
        } finally {
            if (dir != null) {
                try (var files = Files.list(dir)) {
                    files.forEach(f -> f.toFile().delete());
                } catch (IOException ignored) {
                    // left in the temp folder
                }
                dir.toFile().delete();
            }
        }
    }
}

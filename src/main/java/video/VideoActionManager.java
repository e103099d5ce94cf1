package video;

/**
 * Shared holder for the video page's outside actions (opening the video with another app, the
 * storage permission answer). The page creates the one instance on first use.
 */
public final class VideoActionManager {
    public static volatile VideoActionManager instance;
}

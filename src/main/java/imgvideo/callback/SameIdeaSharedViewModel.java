package imgvideo.callback;

/**
 * Marks the image to video page that takes back an idea picked on the same-idea screen: that
 * screen keeps it in a static field and hands the picked inspiration to it.
 */
public interface SameIdeaSharedViewModel {
}

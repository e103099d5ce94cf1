package imgvideo.callback;

/**
 * Marks the image to video page (ImgVideoFragment) among the pages that host the image to video
 * job.
 */
public interface ImgVideoPageCallback {
}

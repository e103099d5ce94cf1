package contract;

/**
 * The image to video page as the end of its upload chain: each save callback of
 * ImgVideoFragment.compressAndUpload holds it and hands the page back its checked image.
 */
public interface ImgVideoView {
}

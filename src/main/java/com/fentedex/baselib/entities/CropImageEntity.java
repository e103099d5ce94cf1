package com.fentedex.baselib.entities;

/**
 * One stored crop of a picked image: the source path, the cropped file path, the crop rectangle in
 * source pixels and the image slot (aiImgVideoTypeId). A row with an empty crop path and a zero
 * rectangle stands for the uncropped source image. id is a boxed Long and stays null until the row
 * is inserted.
 */
public class CropImageEntity {
    public Long id;
    public int serviceId;
    public int aiImgVideoTypeId;
    public String sourceImgPath;
    public String cropImgPath;
    public int crop_left;
    public int crop_top;
    public int crop_right;
    public int crop_bottom;

    public CropImageEntity(Long id, int serviceId, int aiImgVideoTypeId, String sourceImgPath, String cropImgPath,
                           int crop_left, int crop_top, int crop_right, int crop_bottom) {
        this.id = id;
        this.serviceId = serviceId;
        this.aiImgVideoTypeId = aiImgVideoTypeId;
        this.sourceImgPath = sourceImgPath;
        this.cropImgPath = cropImgPath;
        this.crop_left = crop_left;
        this.crop_top = crop_top;
        this.crop_right = crop_right;
        this.crop_bottom = crop_bottom;
    }

    public CropImageEntity() {
    }
}

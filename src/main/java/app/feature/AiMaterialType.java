package app.feature;

/**
 * desc: 首页素材分区类型
 * The type of a home section, as rec_list sends it in AiHomeDataMainEntity.type. A type that is
 * also a feature uses that feature's AiFeature id, so a section and its top tab share one id.
 */
public enum AiMaterialType {
    AI_HOT_FUNC(1),
    AI_WORD_PIC(AiFeature.AI_DRAWING.id),
    AI_IMG_VIDEO(AiFeature.AI_IMG_VIDEO.id),
    AI_PIC_REDRAW(AiFeature.AI_PIC_REDRAW.id),
    AI_MUSCLE(AiFeature.AI_MUSCLE.id),
    AI_MAGIC_PIC(AiFeature.AI_MAGIC_PAINT.id),
    AI_CARTOON_CHAR(18),
    AI_WORK_SPLIT(19),
    ;

    public final int typeId;

    AiMaterialType(int typeId) {
        this.typeId = typeId;
    }
}

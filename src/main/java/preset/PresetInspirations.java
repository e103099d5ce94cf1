package preset;

import com.fentedex.baselib.entities.PictureSizeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture sizes offered on the text-to-image page: square, portrait (3:4) and landscape (4:3),
 * matching the three size samples of the size list.
 */
public final class PresetInspirations {
    public static List<PictureSizeEntity> getList() {
        List<PictureSizeEntity> list = new ArrayList<>();
        list.add(new PictureSizeEntity(1024, 1024));
        list.add(new PictureSizeEntity(768, 1024));
        list.add(new PictureSizeEntity(1024, 768));
        return list;
    }
}

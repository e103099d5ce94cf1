package app.camera.filter;

import com.fentedex.onetapaicameraplus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row of the camera's beauty panel: a name, an icon for the normal and the chosen state, and
 * the options (BeautyOption) that the row offers. Each option carries the effect parameters
 * (BeautyParam) that CameraActivity writes into the beauty capture effect.
 */
public class BeautyItem {
    /**
     * The panel's rows, in display order (BeautyOptionAdapter: row 0 offers one choice, row 1 is
     * chosen by a tap, later rows offer two). The camera SDK's beauty effect package, with its own
     * presets and icons, is not in the tree: these rows drive the beauty effect's own intensity
     * keys, each option's last float being the one the intensity bar moves.
     */
    public static final List<BeautyItem> chatTypeList = new ArrayList<>();

    static {
        chatTypeList.add(item("磨皮", option("磨皮", "Advanced Beauty Intensity", 0.6f)));
        chatTypeList.add(item("美白", option("美白", "Beauty Whitening", 0.5f)));
        chatTypeList.add(item("红润", option("淡红润", "Beauty Reddening", 0.3f),
                option("浓红润", "Beauty Reddening", 0.7f)));
    }

    private static BeautyItem item(String name, BeautyOption... options) {
        BeautyItem item = new BeautyItem();
        item.brautyName = name;
        item.logoRes = R.drawable.shape_image_default;
        item.choseRes = R.drawable.shape_person_default;
        item.mList.addAll(Arrays.asList(options));
        return item;
    }

    private static BeautyOption option(String name, String key, float value) {
        BeautyParam param = new BeautyParam();
        param.key = key;
        param.value = value;
        param.type = 3;
        BeautyOption option = new BeautyOption();
        option.name = name;
        option.params.add(param);
        return option;
    }

    public String brautyName;
    public int logoRes;
    public int choseRes;
    public boolean hasSelect;
    public List<BeautyOption> mList = new ArrayList<>();

    /**
     * A choice within a row. The option named "清除" resets every chosen option.
     */
    public static class BeautyOption {
        public String name;
        public List<BeautyParam> params = new ArrayList<>();
    }

    /**
     * One effect parameter. type tells the value's kind: 1 string, 2 boolean, 3 float, 4 int.
     */
    public static class BeautyParam {
        public String key;
        public Object value;
        public int type;
    }
}

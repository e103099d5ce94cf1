package app.camera.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the camera's beauty panel: a name, an icon for the normal and the chosen state, and
 * the options (BeautyOption) that the row offers. Each option carries the effect parameters
 * (BeautyParam) that CameraActivity writes into the beauty capture effect.
 */
public class BeautyItem {
    /**
     * The panel's rows, in display order. The presets (names, icons and effect keys) belong to the
     * beauty effect package of the camera SDK, which is not part of this build, so the list starts
     * empty.
     */
    public static final List<BeautyItem> chatTypeList = new ArrayList<>();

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

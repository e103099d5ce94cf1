/*
 * Holds two integer resource ID constants; the private constructor stops the class from being
 * instantiated.
 */
package androidx.activity;

public final class R$id {

    public static final int report_drawn = 2131362903;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363606;

    private R$id() {
    }
}

/*
 * Page events that carry numeric ids for edit, selection, delete and lifecycle actions.
 */
package app.feature;

/**
 * desc: 事件操作
 */
public enum PageAction {
    DelItemsBack(0),
    DelAllBack(1),
    Edit(2),
    CancelEdit(3),
    ChooseAll(4),
    CancelChooseAll(5),
    /**
     * From Exit onward each id is written as n + 1, so the ids skip 6 and run from 7 to 16.
     */
    Exit(6 + 1),
    Refresh(7 + 1),
    onResume(8 + 1),
    onNewIntent(9 + 1),
    onKeyDown(10 + 1),
    DelBtnEnable(11 + 1),
    DelBtnNotEnable(12 + 1),
    ClickDelBtn(13 + 1),
    ShowEditBtn(14 + 1),
    HideEditBtn(15 + 1),

    ;
    public int id;

    PageAction(int id) {
        this.id = id;
    }
}

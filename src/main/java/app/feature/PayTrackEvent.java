/*
 * Payment tracking events: ids 1 to 4 for the pay page and 5 to 8 for the pop-up.
 */
package app.feature;

/**
 * desc: 支付行为事件
 */

public enum PayTrackEvent {
    SHOW(1),
    CLICK_PAY(2),
    PAY_SUCCESS(3),
    CLICK_BACK(4),

    POP_SHOW(5),
    POP_CLICK_PAY(6),
    POP_PAY_SUCCESS(7),
    POP_BACK(8),
    ;
    public final int eventId;

    PayTrackEvent(int eventId) {
        this.eventId = eventId;
    }
}

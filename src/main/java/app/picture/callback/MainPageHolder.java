package app.picture.callback;

/**
 * Marks the main page, so the pay flow can keep it (WechatPay) and reach it again once a payment
 * has gone through (WXPayEntryActivity).
 */
public interface MainPageHolder {
}

/*
 * Callbacks for the visitor pass screen: show QR content and visitor details.
 */
package com.tuya.community.visitor.view;

import com.tuya.community.visitor.bean.VisitorResponseBean;

public interface IVisitorQRInfoView {
    /**
     * 展示二维码
     */
    void showQRCode(String qrCode);

    void showVisitorInfo(VisitorResponseBean visitor);
}

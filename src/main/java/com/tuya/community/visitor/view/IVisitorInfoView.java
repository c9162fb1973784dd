/*
 * Callbacks for the visitor form screen: render the item list, open name, phone, gender and time
 * pickers seeded with current values, show the owner and address, prompt for a room binding, and
 * toggle the keyboard for an EditText.
 */
package com.tuya.community.visitor.view;

import android.widget.EditText;

import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;

import java.util.List;

public interface IVisitorInfoView {
    /**
     * 加载列表项
     */
    void showItems(List<ItemBean> items);

    /**
     * 显示姓名
     */
    void showNameDialog(String name);

    /**
     * 显示手机号
     */
    void showMobileDialog(String phone);

    /**
     * 显示性别
     */
    void showGenderDialog(Gender gender);

    /**
     * 设置户主和地址
     */
    void setUserInfo(String location, String userInfo);

    /**
     * 根据 titleRes 展示起始/结束时间
     */
    void showTimeDialog(int titleRes, long time);

    /**
     * 请绑定家庭房屋
     */
    void showBindRoomDialog();

    /**
     * 键盘弹出
     */
    void showKeyboard(EditText view, boolean visible);
}

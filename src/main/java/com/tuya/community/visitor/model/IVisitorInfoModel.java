/*
 * Holds the visitor form's list items and updates each item's text, title, hint, value, enabled
 * state or gender; it also toggles the car rows, and submitVisitor yields a String.
 */
package com.tuya.community.visitor.model;

import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;

import java.util.List;

public interface IVisitorInfoModel {
    List<ItemBean> getItems();

    /**
     * 按标题 id 获取对应项
     */
    ItemBean getItem(int id);

    void setGender(ItemBean item, Gender gender);

    /**
     * 根据 ItemBean 更新对应值
     */
    void setItemText(ItemBean item, String text);

    void setItemTitle(ItemBean item, String title);

    void setItemEnabled(ItemBean item, boolean enabled);

    void setItemHint(ItemBean item, String hint);

    void setHasCarShown(boolean shown);

    void setCarNumberShown(boolean shown);

    String submitVisitor();

    void setItemValue(ItemBean item, String value);
}

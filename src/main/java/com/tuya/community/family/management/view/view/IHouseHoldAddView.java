package com.tuya.community.family.management.view.view;

import com.tuya.community.family.management.view.widget.LinearRadioGroupView;

import java.util.List;

import unnamed.MemberRole;
import unnamed.MemberTypeItem;

public interface IHouseHoldAddView {
    void a(List<MemberTypeItem> memberTypes);

    void a(String errorCode, String errorMsg);

    void a(String result);

    void b(String errorCode, String errorMsg);

    void a(List<LinearRadioGroupView.RadioItem<Integer>> options, MemberRole operatorRole);

    void a(MemberTypeItem typeItem, long limitMillis, int self);
}

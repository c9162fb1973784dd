// Stand-in for the maker's UI kit: a menu row, its item and its right side (switchMode 0: the
// subtitle; 1: a switch that is on; other: a switch that is off). The content descriptions come
// from the item's tag.
package com.tuyasmart.stencil.bean;

public class MenuBean implements IMenuBean {
    private final String tag;
    private final String title;
    private final String subTitle;
    private final boolean click;
    private final int switchMode;

    public MenuBean(String tag, String title, String subTitle, boolean click, int switchMode) {
        this.tag = tag;
        this.title = title;
        this.subTitle = subTitle;
        this.click = click;
        this.switchMode = switchMode;
    }

    public IMenuBean getData() {
        return this;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public String getItemContentDesc() {
        return tag;
    }

    public String getSubTitleContentDesc() {
        return tag + "_subtitle";
    }

    public String getSwitchBtnContentDesc() {
        return tag + "_switch";
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public int getSubTitleColor() {
        return -1;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isClick() {
        return click;
    }
}

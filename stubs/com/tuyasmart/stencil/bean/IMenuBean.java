// Stand-in for the maker's UI kit: the item of a menu row.
package com.tuyasmart.stencil.bean;

public interface IMenuBean {
    CharSequence getTitle();

    String getSubTitle();

    /** -1 for the default colour. */
    int getSubTitleColor();

    String getTag();

    boolean isClick();
}

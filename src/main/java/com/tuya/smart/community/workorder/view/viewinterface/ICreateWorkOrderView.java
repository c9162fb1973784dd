/*
 * Contract for a screen that gives a list of picture strings and gets or sets description text.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import java.util.List;

public interface ICreateWorkOrderView {

    List<String> getPictures();

    String getDescription();

    void setDescription(String description);

}

// Stand-in for the maker's push center: its notification channels.
package com.tuya.smart.pushcenter.view;

public class NotificationHelper {
    public static String[] channels = {"community_message"};
}

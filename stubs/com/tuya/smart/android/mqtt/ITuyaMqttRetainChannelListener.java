// Stand-in for the maker's MQTT SDK: a listener of the retained channel.
package com.tuya.smart.android.mqtt;

public interface ITuyaMqttRetainChannelListener {

    void onMessageReceived(MqttMessageBean message);
}

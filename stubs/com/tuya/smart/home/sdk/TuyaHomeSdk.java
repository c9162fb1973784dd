// Stand-in for the maker's home SDK: the device cache (the cloud stand-in's "devices"), the MQTT
// channel and the signed-in user (the cloud's user). MQTT is not rebuilt: the channel keeps its
// listeners, and receive() hands them a message.
package com.tuya.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TuyaHomeSdk {
    private static final DataManager DATA = new DataManager();
    private static final MqttChannel MQTT = new MqttChannel();

    public static DataManager getDataInstance() {
        return DATA;
    }

    public static MqttChannel getMqttChannelInstance() {
        return MQTT;
    }

    public static ITuyaUser getUserInstance() {
        return new ITuyaUser() {
            @Override
            public User getUser() {
                return JSON.toJavaObject(Cloud.getInstance().user(), User.class);
            }
        };
    }

    public static class DataManager {

        /** The device, or null when the current home has no such device. */
        public DeviceBean getDeviceBean(String devId) {
            try {
                return JSON.toJavaObject(Cloud.getInstance().find("devices", "devId", devId), DeviceBean.class);
            } catch (Cloud.CloudException e) {
                return null;
            }
        }

        /** The devices of a home. */
        public List<DeviceBean> getHomeDeviceList(long homeId) {
            List<DeviceBean> devices = new ArrayList<>();
            JSONArray all = Cloud.getInstance().data().getJSONArray("devices");
            for (int i = 0; all != null && i < all.size(); i++) {
                if (all.getJSONObject(i).getLongValue("homeId") == homeId) {
                    devices.add(all.getJSONObject(i).toJavaObject(DeviceBean.class));
                }
            }
            return devices;
        }
    }

    public static class MqttChannel {
        private final List<ITuyaMqttRetainChannelListener> listeners = new CopyOnWriteArrayList<>();

        public void registerMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void unRegisterMqttRetainChannelListener(ITuyaMqttRetainChannelListener listener) {
            listeners.remove(listener);
        }

        /** A message from the cloud reaches every registered listener. */
        public void receive(MqttMessageBean message) {
            for (ITuyaMqttRetainChannelListener listener : listeners) {
                listener.onMessageReceived(message);
            }
        }
    }
}

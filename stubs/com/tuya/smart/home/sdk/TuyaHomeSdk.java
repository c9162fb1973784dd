// Stand-in for the maker's home SDK: the device cache (the cloud stand-in's "devices"), the MQTT
// channel and the signed-in user (the cloud's user). MQTT is not rebuilt: the channel keeps its
// listeners, and receive() hands them a message.
// The home manager keeps the home-change listeners; the cloud stand-in reports homes added, removed
// or changed, and the listeners hear of it on the main looper.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TuyaHomeSdk {
    private static final DataManager DATA = new DataManager();
    private static final MqttChannel MQTT = new MqttChannel();
    private static final HomeManager HOMES = new HomeManager();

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

    public static HomeManager getHomeManagerInstance() {
        return HOMES;
    }

    public static class HomeManager {
        private final List<ITuyaHomeChangeListener> listeners = new CopyOnWriteArrayList<>();

        public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            listeners.add(listener);
        }

        public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
            listeners.remove(listener);
        }

        /** A change of the cloud's homes: 1 added, -1 removed, 0 changed. */
        public void homeChanged(final int change, final long homeId) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (ITuyaHomeChangeListener listener : listeners) {
                        if (change > 0) {
                            listener.onHomeAdded(homeId);
                        } else if (change < 0) {
                            listener.onHomeRemoved(homeId);
                        } else {
                            listener.onHomeInfoChanged(homeId);
                        }
                    }
                }
            });
        }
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

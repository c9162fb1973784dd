/*
 * Turns "announcementdetail" push messages into a router intent that opens an announcement. The
 * message id and the id, projectId and roomId query parameters of the push link go into a bundle.
 * The intent's url names the "community_property_detail" route, whose handler in CommunityHomeApp
 * reads the "id" and "projectId" keys. Input that is not a PushCenterBean, or whose base meta is
 * null, gets the base parser's result unchanged.
 */
package com.tuya.smart.community.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.PushCenterService;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;
import com.tuya.smart.pushcenter.spec.IPushSpec;

import unnamed.AppContext;

/**
 * 处理物业公告的Push
 */
public class CommunityPropertyRegister extends AbstractPushSpec {

    private PushCenterService pushCenterService ;

    @Override
    public CommonMeta parser(Object o, IPushSpec iPushSpec) {
        L.d("CommunityPropertyRegister","parser");
        if (null == pushCenterService) {
            pushCenterService = (PushCenterService) AppContext.getServiceLocator().lookupService(PushCenterService.class.getName());
        }
        if (o instanceof PushCenterBean) {
            PushCenterBean bean = (PushCenterBean) o;
            String msgId = bean.getMsgId();
            String id = "";
            String projectId = "";
            String roomId = "";
            String link = bean.getLink();
            if (!TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);
                // A parameter missing from the link, or an empty link, becomes an empty string.
                // For example, a link ending in "?id=7&projectId=P1" gives id "7", projectId "P1"
                // and roomId "".
                id = uri.getQueryParameter("id") != null ? uri.getQueryParameter("id") : "";
                projectId = uri.getQueryParameter("projectId") != null ? uri.getQueryParameter("projectId") : "";
                roomId = uri.getQueryParameter("roomId") != null ? uri.getQueryParameter("roomId") : "";
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("msgId", msgId);
            bundle.putString("projectId", projectId);
            bundle.putString("roomId", roomId);
            CommonMeta meta = super.parser(o, iPushSpec);

            // When the base parser returns no meta, control falls through and the base parser is
            // called again at the end.
            if (meta != null) {
                Intent intent = new Intent("com.tuya.smart.action.router");
                String target = "tuyaSmart://";
                String targetUrl = "community_property_detail";
                intent.putExtra("url", target + targetUrl);
                intent.putExtra("params", bundle);
                // Setting the package limits the router intent to this application.
                intent.setPackage(AppContext.getApplication().getPackageName());
                meta.setIntent(intent);
                return meta;
            }
        }

        return super.parser(o, iPushSpec);
    }


    @Override
    public String setMessageType() {
        return "announcementdetail";
    }
}

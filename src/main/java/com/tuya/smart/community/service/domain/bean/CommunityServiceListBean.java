package com.tuya.smart.community.service.domain.bean;

import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;

/**
 * One service of the services tab: the same service as the home grid's; jumpUrl is a route name or a web link.
 */
public class CommunityServiceListBean extends CommHomeServiceListBean {
}

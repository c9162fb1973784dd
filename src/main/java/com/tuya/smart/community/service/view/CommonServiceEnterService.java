package com.tuya.smart.community.service.view;

import com.tuya.smart.community.service.api.AbsCommServiceEnterService;

/**
 * Concrete community service entry service; adds nothing to its abstract base.
 */
public class CommonServiceEnterService extends AbsCommServiceEnterService {
}

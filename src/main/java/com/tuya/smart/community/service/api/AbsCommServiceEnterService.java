package com.tuya.smart.community.service.api;

import unnamed.ApiServiceBase;

/**
 * Abstract service base for the community service entry; declares no methods.
 */
public abstract class AbsCommServiceEnterService extends ApiServiceBase {
}

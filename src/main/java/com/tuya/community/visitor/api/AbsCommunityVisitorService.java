/*
 * Abstract visitor service type declaring no members beyond those ApiServiceBase provides.
 */
package com.tuya.community.visitor.api;

import unnamed.ApiServiceBase;

public abstract class AbsCommunityVisitorService extends ApiServiceBase {
}

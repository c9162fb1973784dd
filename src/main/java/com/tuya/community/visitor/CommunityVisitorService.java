/*
 * Concrete visitor service with no members beyond what AbsCommunityVisitorService provides.
 */
package com.tuya.community.visitor;

import com.tuya.community.visitor.api.AbsCommunityVisitorService;

public class CommunityVisitorService extends AbsCommunityVisitorService {


}

package com.tuya.smart.community.service.domain.repository;

import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;

import java.util.ArrayList;

/**
 * Repository contract for loading community service types; results arrive asynchronously through
 * the callback instead of a return value.
 */
public interface CommServiceRepository {
    /**
     * Takes user, project and community ids and reports a list of service type beans on success.
     */
    public void loadServiceTypes(String userId ,String projectId, String communityId,
                                 ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>> listener);

}

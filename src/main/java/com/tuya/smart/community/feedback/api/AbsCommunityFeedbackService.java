/*
 * Abstract base for the community feedback service; it adds nothing to ApiServiceBase.
 */
package com.tuya.smart.community.feedback.api;

import unnamed.ApiServiceBase;

public abstract class AbsCommunityFeedbackService extends ApiServiceBase {
}

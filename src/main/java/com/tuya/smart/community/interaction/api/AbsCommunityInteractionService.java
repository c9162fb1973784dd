/*
 * Contract whose single method hands out the IInteractionUseCase that the neighbour screens call.
 */
package com.tuya.smart.community.interaction.api;

import unnamed.ApiServiceBase;

/**
 * The neighbour service: hands out the use case of the neighbour cloud calls.
 */
public abstract class AbsCommunityInteractionService extends ApiServiceBase {

    public abstract IInteractionUseCase getInteractionUseCase();
}

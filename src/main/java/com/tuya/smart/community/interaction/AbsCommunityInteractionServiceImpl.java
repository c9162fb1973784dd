/*
 * Returns the interaction use case from the factory on each call. Nothing is cached here, so every
 * caller gets whatever the factory creates.
 */
package com.tuya.smart.community.interaction;

import com.tuya.smart.community.interaction.api.AbsCommunityInteractionService;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

import unnamed.InteractionUseCaseFactory;

public class AbsCommunityInteractionServiceImpl extends AbsCommunityInteractionService {
    @Override
    public IInteractionUseCase getInteractionUseCase() {
        return InteractionUseCaseFactory.create();
    }
}

/*
 * Hands out a new InteractionBusiness as the interaction use case on every call; nothing is cached
 * or shared between callers.
 */
package unnamed;

import com.tuya.smart.community.interaction.api.IInteractionUseCase;

public class InteractionUseCaseFactory {

    public static IInteractionUseCase create() {
        return new InteractionBusiness();
    }
}

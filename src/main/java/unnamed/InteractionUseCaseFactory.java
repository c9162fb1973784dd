package unnamed;

import com.tuya.community.android.neighbor.TuyaCommunityNeighbor;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;

/**
 * Builds the neighbour use case: the community SDK's neighbour calls.
 */
public class InteractionUseCaseFactory {

    public static IInteractionUseCase create() {
        return new InteractionUseCase();
    }

    private static class InteractionUseCase extends TuyaCommunityNeighbor implements IInteractionUseCase {
    }
}

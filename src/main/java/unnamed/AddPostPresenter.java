package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.community.interaction.api.IInteractionUseCase;
import com.tuya.smart.community.interaction.view.IAddPostView;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes a post in the current community (prefs "communityRoomInfo"): its pictures are
 * uploaded one by one, then the post is created with their addresses.
 */
public class AddPostPresenter {
    private final Activity activity;
    private final IAddPostView view;
    private final IInteractionUseCase useCase = InteractionUseCaseFactory.create();

    public AddPostPresenter(Activity activity, IAddPostView view) {
        this.activity = activity;
        this.view = view;
    }

    public PicSelector.PicHandler getPicHandler() {
        return new PicSelector.PicHandler() {
            @Override
            public String handle(Uri picked) {
                return picked.toString();
            }
        };
    }

    public void publishPost(List<String> pics, String content, PostType type) {
        upload(new ArrayList<>(pics), new ArrayList<String>(), content, type);
    }

    private void upload(final List<String> pending, final List<String> uploaded, final String content, final PostType type) {
        if (pending.isEmpty()) {
            PreferenceStore store = new PreferenceStore(activity, "communityRoomInfo");
            useCase.publishPost(store.getStringValue("currentProjectId", ""), store.getStringValue("currentRoomId", ""),
                    content, type.getCode(), uploaded, new Callback<String>() {
                        @Override
                        public void onSuccess(String postId) {
                            view.onPublishSuccess();
                        }
                    });
            return;
        }
        useCase.uploadPic(pending.remove(0), new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                uploaded.add(url);
                upload(pending, uploaded, content, type);
            }
        });
    }

    private abstract class Callback<T> implements ITuyaCommunityResultCallback<T> {
        @Override
        public void onFailure(String errorCode, String errorMsg) {
            ToastUtils.showToast(activity, errorMsg);
        }
    }
}

/*
 * Publishes a community post. The picture handler turns each picked image into a string address.
 * publishPost reads the current project from preferences, sends the post through the interaction
 * use case, and reports success to the view or shows failure as a toast.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.interaction.view.IAddPostView;

import java.util.List;

/**
 * Publishes a post in the current community (prefs "communityRoomInfo"), with the addresses of
 * its pictures.
 */
public class AddPostPresenter {
    private final Activity activity;
    private final IAddPostView view;

    public AddPostPresenter(Activity activity, IAddPostView view) {
        this.activity = activity;
        this.view = view;
    }

    public PicSelector.PicHandler getPicHandler() {
        return new PicSelector.PicHandler() {
            @Override
            public String handle(Uri picked) {
                // The address is simply the picked Uri's string form.
                return picked.toString();
            }
        };
    }

    public void publishPost(List<String> pics, String content, PostType type) {
        // An empty string is used as the project id when no current project has been stored.
        String projectId = new PreferenceStore(activity, "communityRoomInfo").getStringValue("currentProjectId", "");
        // The post type is sent as its code, and the picture list is passed on as given.
        InteractionUseCaseFactory.create().publishPost(projectId, content, type.getCode(), pics, new Business.ResultListener<String>() {
            @Override
            public void onSuccess(BusinessResponse response, String postId, String apiName) {
                view.onPublishSuccess();
            }

            @Override
            public void onFailure(BusinessResponse response, String postId, String apiName) {
                // A failure reaches the user only as a toast of the server's message; the view is
                // not told.
                ToastUtils.showToast(activity, response.getErrorMsg());
            }
        });
    }
}

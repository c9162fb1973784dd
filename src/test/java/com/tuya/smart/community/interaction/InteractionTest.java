/*
 * Covers the neighbours tab, the new-post screen and the post details screen, all reading the
 * posts in the Cloud data. The tall screen qualifier lets each list lay out every row at once, so
 * getChildAt(position) matches the adapter position. Navigating to the neighbours route starts the
 * main screen again with a "tab" extra; deliverHome() passes that intent to the running
 * MainTabActivity through newIntent, as a single-task activity would receive it. Other activities
 * the app starts are not run: start() builds them from the recorded intent. Every controller is
 * kept in controllers and closed after the test.
 */
package com.tuya.smart.community.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.interaction.activity.AddPostActivity;
import com.tuya.smart.community.interaction.activity.InteractionDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.InterceptRequest;
import unnamed.MainTabActivity;
import unnamed.R;
import unnamed.WebNavigator;

/**
 * The neighbours tab, its new post and post details screens, on the cloud stand-in's posts.
 */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
    /**
     * Collects every controller a test builds so close() can shut them all, whichever ones the
     * test used.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by openMain(); neighbours() and deliverHome() need it to have been called first.
     */
    private ActivityController<MainTabActivity> main;

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity through resume and drains the main looper, so its first load has
     * finished when the activity is returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Pops the most recent intent started through the application; each intent is returned once,
     * and null comes back when there is none.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        controllers.add(main);
        idle();
    }

    /** Delivers the route "home" that was navigated to the main screen, as its single task gets it. */
    private void deliverHome() {
        Intent home = nextStarted();
        // Checks the tab extra so the wrong intent is not delivered when several have been
        // started.
        assertEquals("ty_comm_neighbor", home.getStringExtra("tab"));
        main.newIntent(home);
        idle();
    }

    private void openNeighbours() {
        openMain();
        WebNavigator.navigate(new InterceptRequest(main.get(), "community_interaction_main"));
        deliverHome();
    }

    private View neighbours() {
        return main.get().getSupportFragmentManager().findFragmentByTag("ty_comm_neighbor").getView();
    }

    private static RecyclerView list(Object screen, int id) {
        // Works for both views and activities; any other screen type fails with a
        // ClassCastException.
        return screen instanceof View ? ((View) screen).findViewById(id) : ((Activity) screen).findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        // position indexes the laid-out children, which match adapter positions only while the
        // list is not scrolled.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static TextView toolbarRight(Activity screen) {
        return screen.findViewById(R.id.tv_right_color);
    }

    @Test
    public void homeTileSelectsTheNeighboursTabWithTheCommunitysPosts() {
        openMain();
        View home = main.get().getSupportFragmentManager().findFragmentByTag("ty_comm_home").getView();

        // The life tile on the home tab navigates to the neighbours tab; once the intent is
        // delivered, the home view is no longer shown.
        home.findViewById(R.id.csl_home_life_right).performClick();
        deliverHome();

        assertFalse(home.isShown());
        RecyclerView posts = list(neighbours(), R.id.rv_posts);
        assertEquals(3, posts.getAdapter().getItemCount());
        assertEquals("Lin Wei", text(posts, 0, R.id.tv_post_name));
        assertEquals("Comment 2", text(posts, 0, R.id.tv_post_comment));
        // A post's comments render as one text, one "author: text" line each, joined by a newline.
        assertEquals("Zhou Min: So pretty!\nChen Jie: Going there now.", text(posts, 0, R.id.tv_post_comments));
        // Each post row has its own picture list; the first post has two pictures.
        assertEquals(2, list(posts.getChildAt(0), R.id.rv_post_pics).getAdapter().getItemCount());
        assertEquals("Second-hand", text(posts, 1, R.id.tv_post_type));
    }

    @Test
    public void newPostIsRefusedWhileBlankCappedAndListedOncePublished() {
        openNeighbours();
        // On the neighbours tab the toolbar's right text starts the new-post screen.
        toolbarRight(main.get()).performClick();
        AddPostActivity add = start(AddPostActivity.class, nextStarted());
        EditText content = add.findViewById(R.id.et_order_content);
        TextView publish = toolbarRight(add);

        // Content of spaces only counts as blank and keeps publish disabled.
        content.setText("   ");
        assertFalse(publish.isEnabled());
        // A string of 501 'a' characters; the field keeps 500 of them and a toast explains the
        // limit.
        content.setText(new String(new char[501]).replace('\0', 'a'));
        assertEquals(500, content.length());
        assertEquals("A post can have at most 500 characters", ShadowToast.getTextOfLatestToast());

        content.setText("Who has a spare key cutter?");
        // The help type chosen here shows as the "Help wanted" label on the published post.
        add.findViewById(R.id.tv_type_help).performClick();
        publish.performClick();
        idle();

        // Publishing finishes the new-post screen and the neighbours list reloads, three posts to
        // four, with the new post first.
        assertTrue(add.isFinishing());
        RecyclerView posts = list(neighbours(), R.id.rv_posts);
        assertEquals(4, posts.getAdapter().getItemCount());
        assertEquals("Who has a spare key cutter?", text(posts, 0, R.id.tv_post_content));
        assertEquals("Help wanted", text(posts, 0, R.id.tv_post_type));
    }

    @Test
    public void leavingANonEmptyPostAsksFirst() {
        AddPostActivity add = start(AddPostActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPostActivity.class));
        ((EditText) add.findViewById(R.id.et_order_content)).setText(" ");

        // Back with content opens the discard dialog instead of finishing.
        add.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard this post?", shadowOf(dialog).getTitle().toString());
        assertFalse(add.isFinishing());

        // Confirming the discard finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(add.isFinishing());
    }

    @Test
    public void detailsShowThePostAndItsCommentsAndSendAComment() {
        openNeighbours();
        // Tapping a post's comment count opens its details with the keyboard flag set, so typing a
        // comment can start at once.
        list(neighbours(), R.id.rv_posts).getChildAt(0).findViewById(R.id.tv_post_comment).performClick();
        Intent intent = nextStarted();
        assertEquals("n-5", intent.getStringExtra("post_id"));
        assertEquals("p-100", intent.getStringExtra("project_id"));
        assertTrue(intent.getBooleanExtra("interaction_open_keyboard", false));
        InteractionDetailsActivity details = start(InteractionDetailsActivity.class, intent);
        // car_info_list holds the comments and car_info_details holds the post itself.
        RecyclerView comments = list(details, R.id.car_info_list);
        assertEquals("The cherry trees by Building 3 are in bloom!",
                text(list(details, R.id.car_info_details), 0, R.id.tv_post_content));
        assertEquals(2, comments.getAdapter().getItemCount());

        TextView send = details.findViewById(R.id.tv_send);
        EditText input = details.findViewById(R.id.et_input);
        // Send stays disabled for input of spaces only and turns on once there is text.
        input.setText("  ");
        assertFalse(send.isEnabled());
        input.setText("Lovely!");
        assertTrue(send.isEnabled());
        send.performClick();
        idle();

        assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
        // After sending, the input is cleared, the new comment is listed first and the post's
        // comment count goes from 2 to 3.
        assertEquals("", input.getText().toString());
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("Lovely!", text(comments, 0, R.id.tv_comment_content));
        assertEquals("Comment 3", text(list(details, R.id.car_info_details), 0, R.id.tv_post_comment));
    }

    @Test
    public void ownPostIsDeletedAndLeavesTheList() {
        openNeighbours();
        // Tapping the row itself rather than its comment count opens the details; for the user's
        // own post the toolbar offers Delete.
        list(neighbours(), R.id.rv_posts).getChildAt(0).performClick();
        InteractionDetailsActivity details = start(InteractionDetailsActivity.class, nextStarted());
        assertEquals("Delete", toolbarRight(details).getText().toString());

        toolbarRight(details).performClick();
        idle();

        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        RecyclerView posts = list(neighbours(), R.id.rv_posts);
        // After the delete the list reloads with two posts, and the former second post is now
        // first.
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("Chen Jie", text(posts, 0, R.id.tv_post_name));
    }

    @Test
    public void deletedPostClosesWithItsMessage() throws Exception {
        // The post is removed from the Cloud data before its details open, so loading it fails.
        Cloud.getInstance().data().getJSONArray("neighbourPosts").remove(Cloud.getInstance().find("neighbourPosts", "neighbourPostId", "n-4"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractionDetailsActivity.class).putExtra("post_id", "n-4");

        Activity details = start(InteractionDetailsActivity.class, intent);

        // The details screen finishes at once and shows the deleted-post message.
        assertTrue(details.isFinishing());
        assertEquals("This post has been deleted", ShadowToast.getTextOfLatestToast());
    }
}

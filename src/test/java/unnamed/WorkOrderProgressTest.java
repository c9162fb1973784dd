/*
 * Opens WorkOrderDetailActivity for service orders wo-1 to wo-7 of project p-100 and checks its
 * progress timeline by reading the views of each RecyclerView row. The tall h2000dp screen lets
 * every row be laid out at once, so getChildAt(row) reaches any row of the timeline. Only one
 * screen is held at a time: open closes the previous one, and the @After method closes whatever is
 * left. After each open or tap the main looper is idled, so posted responses and list updates are
 * applied before asserting. The last test calls the request behind the reporter's info directly,
 * without a screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.GetMyInfoBean;
import com.tuya.smart.community.workorder.view.activity.PicturePreviewActivity;
import com.tuya.smart.community.workorder.view.activity.WorkOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A work order's timeline: the eight row kinds, dialling the worker, the picture preview, folding
 * and the Evaluate button; and the reporter's info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkOrderProgressTest {
    /**
     * The controller of the screen now open: a detail screen set by open, or the picture preview
     * once that test replaces it.
     */
    private ActivityController<?> screen;

    @After
    public void close() {
        if (screen != null) {
            screen.close();
        }
    }

    /**
     * Runs every task queued on the main looper, such as delivered responses and adapter updates,
     * before the caller asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView open(String orderId) {
        if (screen != null) {
            screen.close();
        }
        // setup runs create, start and resume with the project and service order ids as intent
        // extras.
        screen = Robolectric.buildActivity(WorkOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WorkOrderDetailActivity.class).putExtra("project_id", "p-100").putExtra("service_order_id", orderId)).setup();
        idle();
        return ((WorkOrderDetailActivity) screen.get()).findViewById(R.id.rv_work_order_progress);
    }

    /**
     * Gives null for a view that is not VISIBLE, so assertNull covers a hidden field; a row
     * without that id throws instead.
     */
    private static String text(RecyclerView list, int row, int id) {
        TextView view = list.getChildAt(row).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static boolean shown(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The drawable resource the ImageView's drawable was created from, as Robolectric's shadow
     * records it; the view must be an ImageView.
     */
    private static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static int tip(RecyclerView list, int row) {
        return image(list.getChildAt(row).findViewById(R.id.iv_progress_tip));
    }

    @Test
    public void eachKindOfStepShowsItsRow() {
        // wo-3 has four visible rows: submitted, accepted, a remark and the pending completion.
        RecyclerView list = open("wo-3");
        assertEquals(4, list.getChildCount());
        assertEquals("Order submitted", text(list, 0, R.id.tv_progress_status));
        assertEquals(R.drawable.work_order_progress_finished, tip(list, 0));
        assertEquals("Order accepted", text(list, 1, R.id.tv_progress_status));
        assertEquals("Serviceman: Zhang Wei", text(list, 1, R.id.tv_serviceman));
        // One step is folded under the accepted row, and the line below that row is drawn dashed.
        assertEquals("1 more records", text(list, 1, R.id.tv_omit_num));
        assertEquals(R.drawable.shape_work_order_progress_vertical_dash, image(list.getChildAt(1).findViewById(R.id.view_line_bottom)));
        assertEquals("Remark", text(list, 2, R.id.tv_progress_status));
        assertEquals("Spare part ordered", text(list, 2, R.id.tv_desc));
        assertEquals("Completed", text(list, 3, R.id.tv_progress_status));
        // The pending last step has no description, an unfinished tip and no line below it.
        assertNull("pending step", text(list, 3, R.id.tv_desc));
        assertEquals(R.drawable.work_order_progress_unfinished, tip(list, 3));
        assertEquals(false, shown(list, 3, R.id.view_line_bottom));

        list = open("wo-4");
        // wo-4 shows the payment method and amount in row 2, and row 3 offers the Evaluate button
        // instead of stars.
        assertEquals("Paid by Cash: 50.0", text(list, 2, R.id.tv_pay_method));
        assertEquals("Evaluation", text(list, 3, R.id.tv_progress_status));
        assertEquals(true, shown(list, 3, R.id.tv_evaluation));
        assertEquals(false, shown(list, 3, R.id.sl_evaluation));

        list = open("wo-5");
        // wo-5 is already evaluated: its comment is shown, the button is hidden, and the stars at
        // indexes 3 and 4 show as lit and unlit.
        assertEquals("Quick and tidy", text(list, 3, R.id.tv_desc));
        assertEquals(false, shown(list, 3, R.id.tv_evaluation));
        ViewGroup stars = list.getChildAt(3).findViewById(R.id.sl_evaluation);
        assertEquals(R.drawable.work_order_star_clicked, image(stars.getChildAt(3)));
        assertEquals(R.drawable.work_order_star, image(stars.getChildAt(4)));

        list = open("wo-6");
        assertEquals("Cancelled by the resident", text(list, 1, R.id.tv_desc));
        assertEquals(R.drawable.work_order_progress_finished, tip(list, 1));

        list = open("wo-7");
        assertEquals("Discarded", text(list, 1, R.id.tv_progress_status));
        assertEquals("Not a repair: passed to the neighbourhood team", text(list, 1, R.id.tv_desc));

        list = open("wo-1");
        // In wo-1 the second step is pending, so it has no visible time and an unfinished tip.
        assertEquals("Pending", text(list, 1, R.id.tv_progress_status));
        assertNull("no time", text(list, 1, R.id.tv_time));
        assertEquals(R.drawable.work_order_progress_unfinished, tip(list, 1));
    }

    @Test
    public void tappingTheWorkerDialsHim() {
        // Row 1 of wo-3 is the accepted step that names the worker.
        open("wo-3").getChildAt(1).findViewById(R.id.tv_serviceman).performClick();

        // The dial intent is only recorded by Robolectric, not run, so it is read back from the
        // activity's shadow.
        Intent dial = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900002001", dial.getDataString());
    }

    @Test
    public void tappingAPictureOpensThePreviewAtIt() {
        // Row 0 of wo-1 holds its own RecyclerView of pictures; the second one (index 1) is
        // tapped.
        RecyclerView pictures = open("wo-1").getChildAt(0).findViewById(R.id.rv_imgs);
        pictures.getChildAt(1).performClick();
        idle();

        // The recorded intent opens the preview, and screen is replaced so @After closes the
        // preview.
        screen = Robolectric.buildActivity(PicturePreviewActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup();
        // Index 1 of two pictures reads as page "2/2".
        assertEquals("2/2", ((TextView) screen.get().findViewById(R.id.tv_picture_page)).getText().toString());
    }

    @Test
    public void unfoldingShowsTheHiddenStepsAndFoldingHidesThem() {
        RecyclerView list = open("wo-3");
        // Unfolding inserts the hidden step at index 2, so the list grows from four rows to five
        // and the unfold link disappears.
        list.getChildAt(1).findViewById(R.id.ll_omit).performClick();
        idle();
        assertEquals(5, list.getChildCount());
        assertEquals("Passed to the locksmith team", text(list, 2, R.id.tv_desc));
        assertEquals(false, shown(list, 1, R.id.ll_omit));

        // Folding from row 1 brings back four rows, with the remark at index 2 again.
        list.getChildAt(1).findViewById(R.id.tv_fold_progress).performClick();
        idle();
        assertEquals(4, list.getChildCount());
        assertEquals("Remark", text(list, 2, R.id.tv_progress_status));
    }

    @Test
    public void theEvaluateButtonSendsThePickedScore() throws Exception {
        open("wo-4").getChildAt(3).findViewById(R.id.tv_evaluation).performClick();
        // The Evaluate button opens an AlertDialog whose view is the row of stars; index 4 is the
        // fifth star.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup stars = (ViewGroup) shadowOf(dialog).getView();
        stars.getChildAt(4).performClick();
        idle();

        assertEquals("Evaluation submitted", ShadowToast.getTextOfLatestToast());
        // The score of 5 is stored on the cloud's wo-4 order record.
        assertEquals(5, Cloud.getInstance().find("workOrders", "serviceOrderId", "wo-4").getIntValue("stars"));
        // Read from the activity again, since open's list is not kept; row 3 now shows the stars
        // and hides the button.
        RecyclerView list = ((WorkOrderDetailActivity) screen.get()).findViewById(R.id.rv_work_order_progress);
        assertEquals(false, shown(list, 3, R.id.tv_evaluation));
        assertEquals(true, shown(list, 3, R.id.sl_evaluation));
    }

    @Test
    public void myInfoIsTheSignedInUsersForTheRoom() {
        // A one-element array lets the anonymous listener hand its result back; it stays null on
        // failure, which is ignored, so the assertions would then throw.
        final GetMyInfoBean[] info = new GetMyInfoBean[1];
        new MyInfoRequest().requestMyInfo("p-100", "r-7-1-202", new Business.ResultListener<GetMyInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, GetMyInfoBean result, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse response, GetMyInfoBean result, String apiName) {
                info[0] = result;
            }
        });
        // The response is delivered through the main looper, so the result is set only after
        // idling.
        idle();

        assertEquals("Lin Wei", info[0].getName());
        assertEquals("13800001001", info[0].getMobile());
        assertEquals("Building 7, Unit 1, Room 202", info[0].getAddress());
    }
}

/*
 * Robolectric tests for the drill room screen reached by the path "/zixi/room/9302/9302?type=4".
 * enter() routes to ZJRoomWrapperActivity, takes the ZJDrillRoomFragment it put in
 * android.R.id.content, and waits until the question button reads "取消准备". Each test therefore
 * starts from that state: the first checks the seats and undoes the ready state, the second checks
 * the dialogs behind the early-start and microphone buttons, and the third checks sending chat
 * text.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.gridroom;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjzixi.gridroom.drill.ZJDrillRoomFragment;
import com.vallenix.android.module.zixi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZJRoomWrapperActivityTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    private ZJDrillRoomFragment enter() throws Exception {
        // The room list opens a lesson by this path, with the drill room's type.
        Intent intent = ZjMoreTestSupport.route("/zixi/room/9302/9302?type=4");
        assertEquals(ZJRoomWrapperActivity.class.getName(), intent.getComponent().getClassName());
        ZJRoomWrapperActivity activity = Robolectric.buildActivity(ZJRoomWrapperActivity.class, intent).setup().get();
        // The fragment is looked up by the content container id and cast; the cast throws if the
        // wrapper put another type there.
        ZJDrillRoomFragment fragment = (ZJDrillRoomFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        TextView question = fragment.requireView().findViewById(R.id.view_question);
        // The button's text changes only after the ready request returns, so later taps wait for
        // it.
        waitFor(() -> question.getText().toString().equals("取消准备"));
        return fragment;
    }

    @Test
    public void roomShowsTheLessonsSeatsAndGetsTheUserReady() throws Exception {
        ZJDrillRoomFragment fragment = enter();
        View root = fragment.requireView();
        RecyclerView seats = root.findViewById(R.id.recycler_view);
        // The seat list is expected to hold six entries.
        assertEquals(6, seats.getAdapter().getItemCount());
        assertEquals("等待所有人准备", ((TextView) root.findViewById(R.id.sub_title)).getText().toString());
        // Entering sent the ready request; a tap takes it back.
        root.findViewById(R.id.view_question).performClick();
        TextView question = root.findViewById(R.id.view_question);
        // The tap switches the label back to "准备" once the cancel request returns.
        waitFor(() -> question.getText().toString().equals("准备"));
        assertEquals("准备", question.getText().toString());
    }

    @Test
    public void earlyStartNeedsEnoughReadyUsersAndTheMicWaitsForTheClass() throws Exception {
        View root = enter().requireView();
        root.findViewById(R.id.start_early).performClick();
        // The early-start tap is expected to show a dialog straight away, with no wait.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        root.findViewById(R.id.audio_btn).performClick();
        // The microphone tap must show a new dialog object; the check compares identity only, not
        // content.
        assertTrue(ShadowDialog.getLatestDialog() != notice);
    }

    @Test
    public void chatSendsWhatIsTypedAndRefusesBlankText() throws Exception {
        View root = enter().requireView();
        root.findViewById(R.id.chat).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.chat_view).getVisibility());
        EditText input = root.findViewById(R.id.input_edit);
        // A text ending in a newline makes the input send; whitespace alone is refused with a
        // toast.
        input.setText("   \n");
        assertEquals("发送的消息不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("大家好\n");
        RecyclerView messages = root.findViewById(R.id.chat_recycler_view);
        // After real text, the message list gets its adapter with one message.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        assertEquals(1, messages.getAdapter().getItemCount());
        // After the send, the length counter reads 0 of 140.
        assertEquals("0/140", ((TextView) root.findViewById(R.id.input_size)).getText().toString());
    }
}

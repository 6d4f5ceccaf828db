/*
 * Walks the screens in the order the app links them. Each step passes through the full-screen ad
 * via passFullScreenAd, and each test asserts which screen, with which extras, opens next. It also
 * checks the timed behaviour of the exit dialog, the room tap and the chat replies.
 */
package com.chat.stranger.livestreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.stranger.livestreaming.LiveCall.ServerActivity;
import com.chat.stranger.livestreaming.room_live.Activity.Age_act;
import com.chat.stranger.livestreaming.room_live.Activity.ChatActivity;
import com.chat.stranger.livestreaming.room_live.Activity.FourgirlActivity;
import com.chat.stranger.livestreaming.room_live.Activity.GenderAct;
import com.chat.stranger.livestreaming.room_live.Activity.Girl_listAct;
import com.chat.stranger.livestreaming.room_live.Activity.ImageAct;
import com.chat.stranger.livestreaming.room_live.Activity.Room_act;
import com.chat.stranger.livestreaming.room_live.Activity.Select_act;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens between the launch and the chat or the room search, joined as the app joins them. */
public class ScreensTest extends AppHost {

    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static int drawableOf(ImageView view) {
        // Compares resource ids, because the drawable objects themselves cannot be compared.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ageScreenShowsNoticeOnFirstRunOnlyAndNextOpensGenderThroughTheAd() {
        Age_act age = open(Age_act.class, null);
        // The notice shows on the first open. After accept, a second Age_act has a null
        // noticeDialog, so the accepted state is kept from one open to the next.
        assertTrue(age.noticeDialog.isShowing());
        age.noticeDialog.findViewById(R.id.accept).performClick();
        assertFalse(age.noticeDialog.isShowing());
        assertNull(open(Age_act.class, null).noticeDialog);

        age.findViewById(R.id.next).performClick();
        assertEquals(GenderAct.class.getName(), screenOf(passFullScreenAd()));
        // The null check confirms that Next started exactly one screen.
        assertNull(nextStarted());
    }

    @Test
    public void genderScreenNeedsANickNameAndTogglesItsImages() {
        GenderAct gender = open(GenderAct.class, null);
        gender.findViewById(R.id.bt_go).performClick();
        // idle lets the toast post before its text is read.
        idle();
        assertEquals("Please Enter Nick Name", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ImageView male = gender.findViewById(R.id.male);
        ImageView female = gender.findViewById(R.id.female);
        // Each tap shows the selected image for that gender and the plain image for the other.
        male.performClick();
        assertEquals(R.drawable.male_selected, drawableOf(male));
        assertEquals(R.drawable.female, drawableOf(female));
        female.performClick();
        assertEquals(R.drawable.male, drawableOf(male));
        assertEquals(R.drawable.female_selected, drawableOf(female));

        ((EditText) gender.findViewById(R.id.name)).setText("Sam");
        gender.findViewById(R.id.bt_go).performClick();
        // With a nick name entered, Go passes through the ad to Select_act.
        assertEquals(Select_act.class.getName(), screenOf(passFullScreenAd()));
    }

    @Test
    public void selectScreenOpensChatOrVideoAndAsksBeforeExit() {
        Select_act select = open(Select_act.class, null);
        select.findViewById(R.id.livechat).performClick();
        assertEquals(FourgirlActivity.class.getName(), screenOf(passFullScreenAd()));
        select.findViewById(R.id.livevideo).performClick();
        assertEquals(Room_act.class.getName(), screenOf(passFullScreenAd()));

        // Back does not finish the screen; it opens an exit dialog whose Yes button is still
        // disabled at 5 s and enabled by 6 s.
        select.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        TextView yes = exit.findViewById(R.id.bt_yes);
        assertFalse(yes.isEnabled());
        idleFor(5000);
        assertFalse(yes.isEnabled());
        idleFor(1000);
        assertTrue(yes.isEnabled());
        assertEquals("Yes", yes.getText().toString());
        // No dismisses the dialog and leaves Select_act running.
        exit.findViewById(R.id.bt_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(select.isFinishing());
    }

    @Test
    public void profilesLeadToTheGirlListAndTheChat() {
        FourgirlActivity four = open(FourgirlActivity.class, null);
        four.findViewById(R.id.d33).performClick();
        Intent profile = passFullScreenAd();
        // The d33 view opens a profile with extra "key" = 2. ImageAct uses that index for
        // text_contenu[2] and for girl3.
        assertEquals(2, profile.getIntExtra("key", -1));

        ImageAct image = open(ImageAct.class, profile);
        assertEquals(app.getResources().getStringArray(R.array.text_contenu)[2],
                ((TextView) image.findViewById(R.id.text_view_scroll)).getText().toString());
        assertEquals(R.drawable.girl3, drawableOf(image.findViewById(R.id.image_view_scroll)));
        image.findViewById(R.id.button_go_live).performClick();
        Intent list = passFullScreenAd();
        assertEquals(Girl_listAct.class.getName(), screenOf(list));

        ListView girls = open(Girl_listAct.class, list).findViewById(R.id.list_view);
        assertEquals(10, girls.getAdapter().getCount());
        // populateItems lays out the rows so that getChildAt returns row views; row 3 is "Farah".
        shadowOf(girls).populateItems();
        assertEquals("Farah", ((TextView) girls.getChildAt(3).findViewById(R.id.textview_listview)).getText().toString());
        shadowOf(girls).performItemClick(3);
        Intent chat = passFullScreenAd();
        assertEquals(ChatActivity.class.getName(), screenOf(chat));
        // The clicked row position is passed on as "key" = 3, the same value that ChatActivity
        // uses in the chat test below.
        assertEquals(3, chat.getIntExtra("key", -1));
    }

    @Test
    public void roomTapMarksItAndOpensTheSearchAfterHalfASecond() {
        Room_act room = open(Room_act.class, null);
        room.findViewById(R.id.room2).performClick();
        assertEquals(R.drawable.btn_select, drawableOf(room.findViewById(R.id.iroom2)));
        assertEquals(R.drawable.btn_unselect, drawableOf(room.findViewById(R.id.iroom1)));
        // At 400 ms no ad dialog exists yet; at 500 ms the search opens through the ad.
        idleFor(400);
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(100);
        assertEquals(ServerActivity.class.getName(), screenOf(passFullScreenAd()));
    }

    @Test
    public void chatAnswersEachMessageAfterThreeSecondsInOrderRepeatingTheLast() {
        Intent intent = new Intent(app, ChatActivity.class).putExtra("key", 3);
        ChatActivity chat = open(ChatActivity.class, intent);
        assertEquals("Farah", ((TextView) chat.findViewById(R.id.textView_profil)).getText().toString());
        EditText input = chat.findViewById(R.id.edit_text_message);
        ImageView send = chat.findViewById(R.id.button_send);
        ImageView typing = chat.findViewById(R.id.typing_icon);
        ListView messages = chat.findViewById(R.id.list_view_talking);

        // An empty message only shows a toast and adds no row to the list.
        send.performClick();
        assertEquals("Enter Message!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, messages.getAdapter().getCount());

        // Replies follow this fixed order, one per message, and the seventh repeats "Good!"
        // because the list of answers has run out.
        String[] replies = {"Hello", "Hwo Are You?", "I'm fine", "And You ?", "thanks", "Good!", "Good!"};
        for (int i = 0; i < replies.length; i++) {
            input.setText("message " + i);
            send.performClick();
            // Each send adds one row at once. The reply row arrives only at 3000 ms, because at
            // 2900 ms the count is unchanged, and the typing icon shows only during that wait.
            assertEquals(2 * i + 1, messages.getAdapter().getCount());
            assertTrue(typing.isShown());
            idleFor(2900);
            assertEquals(2 * i + 1, messages.getAdapter().getCount());
            idleFor(100);
            assertEquals(2 * i + 2, messages.getAdapter().getCount());
            assertFalse(typing.isShown());
        }
        LinearLayout mine = (LinearLayout) messages.getAdapter().getView(0, null, messages);
        // Seven sends make 14 rows; index 13 is the last reply. The user's own messages are
        // aligned END, and replies are aligned START.
        LinearLayout reply = (LinearLayout) messages.getAdapter().getView(13, null, messages);
        assertEquals("message 0", ((TextView) mine.findViewById(R.id.textview_talking)).getText().toString());
        assertEquals(Gravity.END, mine.getGravity() & Gravity.END);
        assertEquals("Good!", ((TextView) reply.findViewById(R.id.textview_talking)).getText().toString());
        assertEquals(Gravity.START, reply.getGravity() & Gravity.START);
    }
}

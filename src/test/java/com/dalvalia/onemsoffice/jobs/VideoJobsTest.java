/*
 * Robolectric tests of the app's video features: past-exam lists with free and locked rows, the
 * replay player, free lives with reservation and a live chat room, short videos with likes and
 * collection, and the user's collection list. Most tests begin with freshUser(), which registers a
 * new phone number at the backend through call() and logs in through the app, so each test has its
 * own account. call() is also used to set server state directly (likes, collections) and, through
 * myVideo(), to read back what the app sent. row(), tile() and psPage() scroll and run the main
 * looper before looking a view up, because RecyclerView only creates the holders of positions laid
 * out on screen.
 */
package com.dalvalia.onemsoffice.jobs;

import static com.dalvalia.onemsoffice.jobs.JobSupport.backend;
import static com.dalvalia.onemsoffice.jobs.JobSupport.click;
import static com.dalvalia.onemsoffice.jobs.JobSupport.follow;
import static com.dalvalia.onemsoffice.jobs.JobSupport.logIn;
import static com.dalvalia.onemsoffice.jobs.JobSupport.nextStarted;
import static com.dalvalia.onemsoffice.jobs.JobSupport.tap;
import static com.dalvalia.onemsoffice.jobs.JobSupport.texts;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitFor;
import static com.dalvalia.onemsoffice.jobs.JobSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.LivingActivity;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.main4.MyCollectActivity;
import com.dalvalia.onemsoffice.activity.mainPs.CommonPsVideoPlayActivity;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Past-exam videos, the player, free lives, short videos and the collection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen, so the plain layouts lay out every row of their lists
public class VideoJobsTest {

    @Before
    public void setUp() {
        // The backend is started before the media entries below, since their URLs are built from
        // its root.
        backend();
        for (String name : new String[]{"short1", "short2", "short3"}) {
            // Registers each short video's URL with the shadow media player, which otherwise does
            // not know the source; MediaInfo(1000, 0) gives a 1000 ms clip that prepares with no
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media(name)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @Test
    public void pastExamTabsLoadAndThePurchaseGateStaysForAnUnpaidUser() {
        freshUser();
        // This home() keeps the pop-up ad open; the taps below go to the activity's views
        // directly.
        MainActivity main = home();
        click(main, R.id.tab2);
        // Tab 2 starts a separate past-exam activity instead of switching a fragment.
        Activity drainage = follow(main);
        waitForText(drainage, "历年真题6");
        assertTrue(texts(root(drainage)).contains("一级 Office 免费体验课"));
        RecyclerView rows = drainage.findViewById(R.id.schedule_recycle);
        click(drainage, R.id.kaoqian_yati);
        // After the switch to predicted questions the list has three rows; their text is awaited
        // next.
        assertEquals(3, rows.getAdapter().getItemCount());
        waitForText(drainage, "高频考题3");
        // Back to past exams, whose row 0 is free and row 3 is locked for an account without a
        // purchase.
        click(drainage, R.id.linian_zhenti);

        // The free row's first tile starts the player with its video URL as the url extra.
        tile(rows, 0).performClick();
        Intent play = nextStarted(drainage);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://video.example/op11.mp4", play.getStringExtra("url"));

        tile(rows, 3).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertTrue(texts(gate.getWindow().getDecorView()).contains("您暂无此课程权限，需购刷题班，解锁此视频！"));
        // The locked row shows the purchase dialog and starts nothing.
        assertNull(shadowOf(drainage).getNextStartedActivity());
    }

    @Test
    public void pastExamRulesUnreadyVideoAndNoFreeRowsInPredictedQuestions() {
        freshUser();
        MainActivity main = home();
        click(main, R.id.tab2);
        Activity drainage = follow(main);
        waitForText(drainage, "历年真题6");
        RecyclerView rows = drainage.findViewById(R.id.schedule_recycle);
        // The app asks the backend for the video and toasts this text when none exists yet, so the
        // toast is awaited, not asserted at once.
        tile(rows, 2).performClick(); // a free row whose video the backend has not made yet
        waitFor(() -> "更新中".equals(ShadowToast.getTextOfLatestToast()));

        click(drainage, R.id.kaoqian_yati);
        // In predicted questions even the first row is locked for this user.
        tile(rows, 0).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.text_right).performClick(); // "去看看": the course to buy
        Intent course = nextStarted(drainage);
        assertEquals(CourseTotalActivity.class.getName(), course.getComponent().getClassName());
        // The course page gets type 3 and menuType 2; getIntExtra returns 0 when an extra is
        // missing, so a missing one fails.
        assertEquals(3, course.getIntExtra("type", 0));
        assertEquals(2, course.getIntExtra("menuType", 0));
        assertFalse(gate.isShowing());
    }

    @Test
    public void playAReplayFromTheHomeScreen() {
        freshUser();
        MainActivity main = home();
        RecyclerView lives = main.findViewById(R.id.free_live_recycle);
        // The three free lives in position order: an upcoming one, a replay, and one on air.
        waitFor(() -> lives.getAdapter().getItemCount() == 3);
        View replay = row(lives, 1);
        assertTrue(texts(replay).contains("观看回放"));
        replay.findViewById(R.id.item_liner).performClick();
        PlayVideoActivity player = follow(main);

        VideoView video = find(root(player), VideoView.class);
        // The replay plays this backend's free2 clip and has started playing at once.
        assertEquals(media("free2"), shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertTrue(texts(root(player)).contains("Excel 函数速成"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // The player opens in landscape; the first back press only turns it upright, and only the
        // second one closes it.
        player.onBackPressed(); // back first turns the screen upright and stays
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void reserveAFreeLiveOpenTheLiveRoomAndMoreLives() {
        freshUser();
        // Calendar permission lets the reservation proceed; the test that follows shows it is
        // refused without it.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        MainActivity main = home();
        RecyclerView lives = main.findViewById(R.id.free_live_recycle);
        waitFor(() -> lives.getAdapter().getItemCount() == 3);
        View upcoming = row(lives, 0);
        assertTrue(texts(upcoming).contains("一级 Word 高频考点直播\n"));
        assertFalse(texts(upcoming).contains("已预约"));
        tap(upcoming.findViewById(R.id.item_title));
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity again = home(); // the reservation is stored: the home screen shows it again
        RecyclerView lives2 = again.findViewById(R.id.free_live_recycle);
        waitFor(() -> lives2.getAdapter().getItemCount() == 3 && texts(row(lives2, 0)).contains("已预约"));

        int toasts = ShadowToast.shownToastCount();
        // Row 2 is the live on air now, so it opens the live room instead of reserving.
        row(lives2, 2).findViewById(R.id.item_liner).performClick(); // on air now
        LivingActivity room = follow(again);
        waitForText(room, "动画与切换效果");
        waitForText(room, "89人在线"); // the user is the room's one member (the app adds 88)
        RecyclerView chat = room.findViewById(R.id.live_recycle);
        // The count before sending; the chat may already hold rows when the room opens.
        int shown = chat.getAdapter().getItemCount();
        // An empty send is refused with a toast and adds no row.
        click(room, R.id.send);
        assertEquals("请输入后再发送", ShadowToast.getTextOfLatestToast());
        for (String text : new String[]{"第一条消息", "第二条消息"}) {
            ((EditText) room.findViewById(R.id.ed_chat)).setText(text);
            click(room, R.id.send);
            waitForText(room, text);
        }
        // A separate client of the chat SDK joins the same room, so the app receives a message it
        // did not send.
        EMClient other = new EMClient(); // a second member's client joins the room and writes to it
        other.init(RuntimeEnvironment.getApplication(), new EMOptions());
        // An error in joining fails the test through the callback.
        other.chatroomManager().joinChatRoom("30003", new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }
        });
        EMMessage hello = EMMessage.createTxtSendMessage("大家好", "30003");
        hello.setChatType(EMMessage.ChatType.ChatRoom);
        // The app shows the sender's nickName attribute beside the text, as the expected string
        // shows.
        hello.setAttribute("nickName", "小李");
        other.chatManager().sendMessage(hello);
        waitFor(() -> texts(chat).contains("大家好\n小李:"));
        // Three more rows: the user's two messages and the other member's one.
        assertEquals(shown + 3, chat.getAdapter().getItemCount());
        // The member count is read again after a delay; five seconds of looper time reach the next
        // reading, which counts the second member.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the next reading of the member count
        waitForText(room, "90人在线");
        // Since the count was taken, only the empty send raised a toast; none for sends, receipt
        // or the joining member.
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // only the empty send's

        click(again, R.id.free_live_more);
        Activity more = follow(again);
        waitForText(more, "一级免费直播公开课");
        waitForText(more, "【未开始】一级 Word 高频考点直播"); // its lessons: the free lives and replays
        waitForText(more, "【回放】Excel 函数速成");
    }

    @Test
    public void freeLiveRulesLoginCalendarPermissionAndEndedRoom() {
        // No user is logged in yet, so tapping a live asks for log-in first.
        MainActivity out = home();
        RecyclerView lives = out.findViewById(R.id.free_live_recycle);
        waitFor(() -> lives.getAdapter().getItemCount() == 3);
        row(lives, 0).findViewById(R.id.item_liner).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        freshUser(); // no calendar permission: a tip, and nothing is reserved
        MainActivity main = home();
        RecyclerView lives2 = main.findViewById(R.id.free_live_recycle);
        waitFor(() -> lives2.getAdapter().getItemCount() == 3);
        // Calendar permission was not granted in this test, so the tap shows the permission tip
        // instead of reserving.
        row(lives2, 0).findViewById(R.id.item_liner).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("日历权限"));
        // A new home screen reads the reservations from the backend again, so a missing mark shows
        // none was stored.
        MainActivity again = home();
        RecyclerView lives3 = again.findViewById(R.id.free_live_recycle);
        waitFor(() -> lives3.getAdapter().getItemCount() == 3);
        assertFalse(texts(row(lives3, 0)).contains("已预约"));

        // Room 30002 belongs to live 2, whose live has ended; the room is opened directly with the
        // extras the home list passes.
        Intent ended = new Intent(RuntimeEnvironment.getApplication(), LivingActivity.class)
                .putExtra("id", "2").putExtra("isFree", true).putExtra("roomId", "30002")
                .putExtra("playUrl", media("free2"));
        LivingActivity room = Robolectric.buildActivity(LivingActivity.class, ended).setup().get();
        // On an ended live the room toasts and closes itself.
        waitFor(() -> "直播结束！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(room.isFinishing());
    }

    @Test
    public void likeAndCollectAShortVideo() {
        freshUser();
        View page = psPage(home());
        // Short videos come newest first, so the first page is video 3.
        assertTrue(texts(page).contains("PPT 平滑切换做出动画感")); // newest first: video 3
        TextView likes = page.findViewById(R.id.tiktok_like_count);
        TextView collects = page.findViewById(R.id.tiktok_collect_count);
        int likes0 = Integer.parseInt(likes.getText().toString());
        int collects0 = Integer.parseInt(collects.getText().toString());
        page.findViewById(R.id.tiktok_like).performClick();
        page.findViewById(R.id.tiktok_collect).performClick();
        // Both counters go up by one in the view at once, without waiting for the backend.
        assertEquals(String.valueOf(likes0 + 1), likes.getText().toString());
        assertEquals(String.valueOf(collects0 + 1), collects.getText().toString());
        assertEquals(R.mipmap.icon_ps_video_loved, icon(page, R.id.tiktok_like_icon));
        assertEquals(R.mipmap.icon_ps_video_collected, icon(page, R.id.tiktok_collect_icon));
        // The backend marks an active like or collection with 2 and an inactive one with 1; the
        // wait covers the app's requests arriving.
        waitFor(() -> myVideo(3, "isLike") == 2 && myVideo(3, "isCollect") == 2);
    }

    @Test
    public void shortVideoRulesLoginAndTurningOff() {
        View out = psPage(home());
        String likes0 = ((TextView) out.findViewById(R.id.tiktok_like_count)).getText().toString();
        out.findViewById(R.id.tiktok_like).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // A logged-out like shows log-in and leaves the count unchanged.
        assertEquals(likes0, ((TextView) out.findViewById(R.id.tiktok_like_count)).getText().toString());

        freshUser();
        // Type 3 marks a like and type 1 a collection, so video 3 starts both liked and collected
        // for this user.
        call("like", "{\"node\":3,\"type\":3,\"status\":1}");
        call("like", "{\"node\":3,\"type\":1,\"status\":1}");
        View page = psPage(home());
        assertEquals(R.mipmap.icon_ps_video_loved, icon(page, R.id.tiktok_like_icon));
        assertEquals(R.mipmap.icon_ps_video_collected, icon(page, R.id.tiktok_collect_icon));
        page.findViewById(R.id.tiktok_like).performClick();
        page.findViewById(R.id.tiktok_collect).performClick();
        // Tapping again turns both off; the like icon goes back to its plain form at once.
        assertEquals(R.mipmap.icon_ps_video_love, icon(page, R.id.tiktok_like_icon));
        waitFor(() -> myVideo(3, "isLike") == 1 && myVideo(3, "isCollect") == 1);
    }

    @Test
    public void myCollectionOpensThePlayerAtTheTappedVideo() {
        freshUser();
        // Collects videos 1 and 2; the list shows the newer, video 2, first.
        call("like", "{\"node\":1,\"type\":1,\"status\":1}");
        call("like", "{\"node\":2,\"type\":1,\"status\":1}");
        MyCollectActivity mine = myCollection(home());
        RecyclerView list = mine.findViewById(R.id.recycleView);
        // Counting child views, not adapter items, waits for the rows to be laid out and
        // clickable.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick(); // the older one: video 1
        CommonPsVideoPlayActivity player = follow(mine);
        // Lets the player's pager move to the tapped position before it is checked.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ViewPager2 pager = player.findViewById(R.id.viewPager2);
        assertEquals(1, pager.getCurrentItem());
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
        assertTrue(texts(page).contains("Ctrl+E 快速填充，一秒拆分姓名电话"));
        ViewGroup container = page.findViewById(R.id.tiktok_container);
        // The page's container holds the player library's VideoView, so this page has a player
        // attached.
        assertTrue(container.getChildAt(0) instanceof xyz.doikki.videoplayer.player.VideoView);
    }

    @Test
    public void collectionRulesEmptyGoesToShortVideosAndUncollectedLeavesTheList() {
        freshUser();
        // The controller is kept so the main screen can be paused and resumed later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        MyCollectActivity empty = myCollection(main);
        // An empty collection shows a go-and-see prompt, whose text comes from the string
        // resource.
        waitForText(empty, RuntimeEnvironment.getApplication().getString(R.string.go_to_see));
        click(empty, R.id.no_data_go);
        assertTrue(empty.isFinishing());
        // The resume is what the main screen needs to act on the choice the collection page made,
        // and it selects the short-video tab.
        home.pause().resume(); // the main screen comes to the front again
        assertTrue(main.findViewById(R.id.rb_ps).isSelected());

        // Collects video 2 so the list has one row.
        call("like", "{\"node\":2,\"type\":1,\"status\":1}");
        MyCollectActivity mine = myCollection(main);
        RecyclerView list = mine.findViewById(R.id.recycleView);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        ActivityController<CommonPsVideoPlayActivity> player =
                Robolectric.buildActivity(CommonPsVideoPlayActivity.class, nextStarted(mine)).setup();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        player.get().findViewById(R.id.tiktok_collect).performClick();
        // Un-collecting in the player reaches the backend as 1 before the player closes.
        waitFor(() -> myVideo(2, "isCollect") == 1);
        // The list is refreshed only when the player closes, so it is taken through its full
        // shutdown.
        player.pause().stop().destroy(); // closing the player refreshes the collection
        waitFor(() -> {
            // Each poll runs the looper for half a second so the refresh request and its redraw
            // can go through.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return mine.findViewById(R.id.no_data).getVisibility() == View.VISIBLE;
        });
    }

    // ---- helpers

    private static MainActivity home() {
        // Unlike the home screen of the start tests, this one leaves the pop-up ad open.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String media(String name) {
        // For example, short1 becomes the backend root followed by media/short1.mp4, the same URL
        // registered with the media player in setUp.
        return backend().root() + "media/" + name + ".mp4";
    }

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // The scroll and the looper run make the list lay out the row first; without them
        // findViewByPosition gives null for a row off screen.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The first video tile of a past-exam row, opening the row as the user does. */
    private static View tile(RecyclerView rows, int position) {
        View row = row(rows, position);
        RecyclerView tiles = row.findViewById(R.id.course_recycle);
        // A row's video tiles are hidden until its title is tapped.
        if (tiles.getVisibility() != View.VISIBLE) {
            row.findViewById(R.id.title).performClick();
            ShadowLooper.idleMainLooper();
            // The row is looked up again after opening, since the layout may have bound a
            // different view to that position.
            tiles = row(rows, position).findViewById(R.id.course_recycle);
        }
        // The view with id play in the row's first tile takes the tap.
        return row(tiles, 0).findViewById(R.id.play);
    }

    /** The short-video tab's first page, once its video plays. */
    private static View psPage(MainActivity main) {
        click(main, R.id.rb_ps);
        // The short-video pager exists only once its tab is built, and its pages only once the
        // list has arrived.
        waitFor(() -> main.findViewById(R.id.viewPager2) != null
                && ((ViewPager2) main.findViewById(R.id.viewPager2)).getAdapter().getItemCount() > 0);
        // Gives the pager time to lay out its first page and start the video.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(0);
    }

    private static MyCollectActivity myCollection(MainActivity main) {
        click(main, R.id.rb_5);
        // The collection entry is on the me tab, so that tab is selected first.
        click(main, R.id.fragment5_my_collect);
        return follow(main);
    }

    private static int icon(View page, int id) {
        // Robolectric records which resource a drawable was made from, so the icon is compared by
        // resource id.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the view itself or the first match among its descendants
        // in child order, and null when none matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A newly registered account, logged in through the log-in screen. */
    private static void freshUser() {
        // For example, a nanoTime of 123456789012 keeps 56789012, giving 13956789012; the eight
        // padded digits make every number eleven digits, and the time makes a repeat between tests
        // unlikely.
        String phone = String.format("139%08d", System.nanoTime() % 100_000_000L);
        call("captcha/register", "{\"phone\":\"" + phone + "\"}");
        // The backend keeps the code it sent, so the test reads it instead of receiving a text
        // message.
        String code = backend().captchaCode("register", phone);
        // The password is sent as the hex MD5 of the plain one, while log-in below uses the plain
        // text.
        call("register", "{\"phone\":\"" + phone + "\",\"password\":\"" + HashUtils.md5Hex("123456")
                + "\",\"code\":\"" + code + "\"}");
        logIn(phone, "123456");
        // The store's log-in flag, set by the app, marks the log-in as complete.
        waitFor(() -> MmkvStore.getBoolean("loginState", false));
        // Drains every intent started so far, so that later nextStarted and follow calls see only
        // what the test itself started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the log-in screen's own start of the main screen: the tests start it themselves
        }
    }

    /** The signed-in user's view of one short video, as the backend holds it. */
    private static int myVideo(int id, String field) {
        // Reads the first page of up to 50 videos; a video not on that page, or not there at all,
        // gives 0.
        for (JsonElement v : JsonParser.parseString(call("video?num=1&size=50", null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("data")) {
            if (((JsonObject) v).get("id").getAsInt() == id) {
                return ((JsonObject) v).get(field).getAsInt();
            }
        }
        return 0;
    }

    /** A request to the backend as the signed-in user (POST with a JSON body, GET without). */
    private static String call(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().root() + path).openConnection();
            // The stored token makes the request act as the logged-in user; with no token the
            // header is empty.
            c.setRequestProperty("COMPUTER-TOKEN", MmkvStore.getString("token", ""));
            if (json != null) {
                // Writing a body needs output turned on; without a body the request stays a GET.
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading the response sends the request; an error status throws IOException from
            // getInputStream.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any I/O failure fails the test instead of being handled.
            throw new AssertionError(e);
        }
    }
}

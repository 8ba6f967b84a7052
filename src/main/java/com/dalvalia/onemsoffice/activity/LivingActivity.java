/*
 * Runs a live-lesson screen that plays a stream through the GSY player, shows a Hyphenate chat
 * room and animates floating hearts. onCreate builds the chat list, the keyboard watcher and the
 * player. initVideo then reads the intent extras, checks the live status on the server, joins the
 * room, starts the member-count poll and loads chat history on a worker thread. History, received
 * and sent messages are all appended to chatMessages and shown through chatAdapter, while
 * messageBusy blocks list touches during each change. Two Handlers loop by re-posting themselves
 * until onDestroy clears them, and both the back key and the header back button leave through
 * exitRoom.
 */
package com.dalvalia.onemsoffice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.kaisengao.likeview.like.KsgLikeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.course.PayCourseActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.adapter.CommonViewHolder;
import com.dalvalia.onemsoffice.adapter.CommonAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.SpUtils;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.eventbus.LiveEnd;
import com.dalvalia.onemsoffice.model.main1.FreeLiveBeans;
import com.dalvalia.onemsoffice.model.main1.LiveChat;
import com.dalvalia.onemsoffice.network.NetworkEvent;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.view.LiveVideo;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Implements EMMessageListener so the chat SDK can hand it incoming room messages. The listener is
 * added in onResume and removed in onDestroy.
 */
public class LivingActivity extends BaseActivity implements EMMessageListener {

    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.live_video)
    LiveVideo liveVideo;
    @BindView(R.id.live_recycle)
    RecyclerView liveRecycle;
    @BindView(R.id.ed_chat)
    EditText edChat;
    @BindView(R.id.live_view)
    KsgLikeView liveView;
    @BindView(R.id.live_consult)
    TextView mLiveConsult;
    @BindView(R.id.live_course)
    ImageView mLiveCourse;
    @BindView(R.id.live_num)
    TextView liveNum;
    @BindView(R.id.live_teacher_head)
    CircleImageView liveTeacherHead;
    @BindView(R.id.live_teacher_name)
    TextView liveTeacherName;
    @BindView(R.id.live_teacher_desc)
    TextView liveTeacherDesc;
    @BindView(R.id.total_liner)
    LinearLayout totalLiner;
    @BindView(R.id.liner_special)
    LinearLayout linerSpecial;
    @BindView(R.id.send)
    TextView mTvSend;
    /**
     * Created in initVideo only when the intent has extras; exitRoom, onDestroy and the lock
     * listener check it for null.
     */
    private OrientationUtils orientationUtils;
    /**
     * These four fields come from the intent extras in initVideo. roomId keys the room for
     * joining, polling, history and sending, while chatRoomUsername is what exitRoom leaves.
     */
    private String liveId;
    private boolean isFree;
    private String roomId;
    private String chatRoomUsername;
    /**
     * Read by onConfigurationChanged, which forwards rotation to the player only while this is
     * false.
     */
    private boolean paused;                                                              //页面是否处于暂停状态

    private List<LiveChat> chatMessages = new ArrayList<>();
    private CommonAdapter<LiveChat> chatAdapter;
    /**
     * True while the chat list is being changed or a send is pending. The list's touch listener
     * returns this value, which consumes touches and blocks scrolling in the meantime.
     */
    private boolean messageBusy = false;

    private int lastMemberCount = 0; // 保存最后一次获取到的有效成员数量

    /**
     * Each message this Handler receives triggers another member-count fetch. Because totalNum
     * posts a new message every time it runs, the two form a 5-second polling loop that only
     * onDestroy stops.
     */
    @SuppressLint("HandlerLeak")
    Handler memberCountHandler = new Handler(msg -> {
        totalNum();
        return false;
    });

    private void totalNum() {
        // 获取聊天室对象
        EMClient.getInstance().chatroomManager().asyncFetchChatRoomFromServer(roomId, new EMValueCallBack<EMChatRoom>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(final EMChatRoom value) {
                final int memberCount = value.getMemberCount(); // 获取聊天室成员数量
                if (memberCount != 0) {
                    lastMemberCount = memberCount; // 更新最后一次有效成员数量
                }
                // The SDK callback may arrive off the main thread, so the text update is posted to
                // the UI thread.
                runOnUiThread(() -> {
                    // For example, after a fetch of 12, a later fetch returning 0 still displays
                    // 12 + 88 = 100 online.
                    int displayCount = memberCount == 0 ? lastMemberCount : memberCount;
                    int online = displayCount + 88;
                    liveNum.setText(online + "人在线");
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                String errorText = error + "  " + errorMsg;
            }
        });
        // Re-arms the poll whether or not the fetch succeeds. The request is asynchronous, so the
        // next round starts 5000 ms after this call, not after the reply arrives.
        Message message = new Message();
        memberCountHandler.sendMessageDelayed(message, 5000);
    }

    /**
     * Number of hearts the next likeRunnable run adds; scheduleLikeAnimation sets it just before
     * posting.
     */
    private int likeCount;

    /**
     * Bound to the main looper, so likeRunnable and the hearts it adds run on the UI thread.
     */
    private final Handler likeHandler = new Handler(Looper.getMainLooper());

    private final Runnable likeRunnable = new Runnable() {
        @Override
        public void run() {
            // This already runs on the main thread, so runOnUiThread executes the block at once.
            // The block therefore uses likeCount before scheduleLikeAnimation below overwrites it
            // for the next round.
            runOnUiThread(() -> {
                try {
                    for (int i = 0; i < likeCount; i++) {
                        liveView.addFavor();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Re-posting from inside the run keeps the animation going until onDestroy removes the
            // callback.
            scheduleLikeAnimation();
        }
    };

    /**
     * Picks a random delay of 5 to 10 seconds and a random burst of 3 to 6 hearts, then posts
     * likeRunnable once with that delay.
     */
    private void scheduleLikeAnimation() {
        // 所有可能的延迟时间（秒）
        List<Integer> delays = new ArrayList<>();
        delays.add(5);
        delays.add(6);
        delays.add(7);
        delays.add(8);
        delays.add(9);
        delays.add(10);

        // 所有可能的点赞次数
        List<Integer> likeCounts = new ArrayList<>();
        likeCounts.add(3);
        likeCounts.add(4);
        likeCounts.add(5);
        likeCounts.add(6);

        Random random = new Random();
        // 随机选择一个延迟时间
        int delayIndex = random.nextInt(delays.size());
        // 随机选择一个点赞次数
        int countIndex = random.nextInt(likeCounts.size());

        // For example, delayIndex 2 and countIndex 0 give a 7-second wait (7000 ms) followed by a
        // burst of 3 hearts.
        int delay = delays.get(delayIndex);
        likeCount = likeCounts.get(countIndex); // 设置当前点赞次数

        // 设置下一次动画的触发时间（转换为毫秒）
        likeHandler.postDelayed(likeRunnable, Long.parseLong(String.valueOf(delay * 1000)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivity(this);
        setContentView(R.layout.activity_living);
        // bind must come before the init calls, which all touch bound views. initChatList runs
        // before initVideo because initVideo starts the history loader that writes through
        // chatAdapter.
        ButterKnife.bind(this);
        setStatusBar(this);
        // 在 onCreate 中设置键盘状态监听
        initChatList();
        initLikeView();
        initVideo();
        // Starts the first heart round; each later round is scheduled by likeRunnable itself.
        scheduleLikeAnimation();
    }

    private void initLikeView() {
        //监听键盘的弹起和关闭状态
        totalLiner.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The gap between the root view's height and this layout's height is taken as the
            // keyboard height. A gap over 100 pixels counts as shown, which swaps the course and
            // consult buttons for the send row.
            int heightDiff = totalLiner.getRootView().getHeight() - totalLiner.getHeight();
            if (heightDiff > 100) {
                // 键盘弹起
                linerSpecial.setVisibility(View.VISIBLE);
                mLiveCourse.setVisibility(View.GONE);
                mLiveConsult.setVisibility(View.GONE);
                mTvSend.setVisibility(View.VISIBLE);
            } else {
                // 键盘缩回
                linerSpecial.setVisibility(View.GONE);
                mLiveCourse.setVisibility(View.VISIBLE);
                mLiveConsult.setVisibility(View.VISIBLE);
                mTvSend.setVisibility(View.GONE);
            }
        });

        // The like view draws its floating hearts from these drawables.
        liveView.addLikeImages(
                R.mipmap.heart0, R.mipmap.heart1,
                R.mipmap.heart2, R.mipmap.heart4,
                R.mipmap.heart6, R.mipmap.heart7,
                R.mipmap.heart6, R.mipmap.heart7,
                R.mipmap.heart3, R.mipmap.heart9,
                R.mipmap.heart10, R.mipmap.heart11,
                R.mipmap.heart12, R.mipmap.heart13
        );
    }

    //隐藏软键盘
    private void hideKeyboard() {
        // A focused view is needed for its window token; with no focus, nothing is hidden.
        InputMethodManager v = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v != null && getCurrentFocus() != null) {
            if (Objects.requireNonNull(getCurrentFocus()) != null) {
                v.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
            }
        }
    }

    private void loadHistoryMessages() {
        // Runs on the worker thread started in initVideo. messageBusy blocks list touches until
        // the UI-thread block at the end appends the history.
        messageBusy = true;
        List<LiveChat> history = new ArrayList<>();
        // A failed server fetch is only printed, and the local database read below still runs.
        try {
            //拉取聊天室的历史消息
            EMClient.getInstance().chatManager().fetchHistoryMessages(roomId,
                    EMConversation.EMConversationType.ChatRoom, 50, "");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // With no conversation, history stays empty, but the UI block still runs to clear
        // messageBusy and dismiss the loading dialog.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomId);
        if (conversation != null) {
            //从本地数据库加载最多50条消息
            if (conversation.loadMoreMsgFromDB("", 50) != null) {
                List<EMMessage> messages = conversation.loadMoreMsgFromDB("", 50);
                if (messages != null && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        // head and nickName are the attributes that sendChatMessage attaches. A
                        // message without them gets empty strings, which the adapter shows with
                        // the default head image.
                        String userHead = messages.get(i).getStringAttribute("head", "");
                        String userName = messages.get(i).getStringAttribute("nickName", "");
                        // The displayed text is the body's string form with its first five
                        // characters and its last character cut off.
                        String chatContent = messages.get(i).getBody().toString().substring(5, messages.get(i).getBody().toString().length() - 1);
                        history.add(new LiveChat(userHead, userName, chatContent));
                    }
                }
            }
        }
        // The list, the adapter and messageBusy are changed only on the UI thread, and the view
        // then scrolls to the newest row.
        runOnUiThread(() -> {
            chatMessages.addAll(history);
            chatAdapter.notifyDataSetChanged();
            liveRecycle.scrollToPosition(chatMessages.size() - 1);
            messageBusy = false;
            dismissLoading();
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initChatList() {
        // A single adapter over chatMessages serves the whole activity lifetime; every message
        // path appends to that list and then notifies this adapter.
        chatAdapter = new CommonAdapter<LiveChat>(this, chatMessages, R.layout.item_live_message) {
            @Override
            protected CommonViewHolder createViewHolder(View convertView, int position) {
                return new ViewHolder(convertView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder mHolder, int position, LiveChat item) {
                // Holders are recycled, so each branch below sets size, color and weight
                // explicitly. Otherwise a row reused from a "1" message would keep its large bold
                // style.
                ViewHolder holder = (ViewHolder) mHolder;
                String message = item.getContent();
                holder.itemContent.setText(message);
                //内容为"1"或"2"时放大、加粗并以不同颜色显示
                if (message.equals("1")) {
                    holder.itemContent.setTextSize(30);
                    holder.itemContent.setTextColor(getResources().getColor(R.color.color76D287));
                    setTextBold(holder.itemContent, true);
                } else if (message.equals("2")) {
                    holder.itemContent.setTextSize(30);
                    holder.itemContent.setTextColor(getResources().getColor(R.color.colorRed));
                    setTextBold(holder.itemContent, true);
                } else {
                    holder.itemContent.setTextSize(14);
                    holder.itemContent.setTextColor(getResources().getColor(R.color.color333));
                    setTextBold(holder.itemContent, false);
                }
                holder.itemName.setText(item.getNickName() + ":");
                String userHead = item.getUserHead();
                // A missing or empty head URL falls back to the bundled default image instead of
                // being loaded.
                if (TextUtils.isEmpty(userHead)) {
                    holder.itemHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
                } else {
                    ImageLoader.loadHeadImage(context, userHead, holder.itemHead);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        liveRecycle.setLayoutManager(layoutManager);
        liveRecycle.setAdapter(chatAdapter);
        // Touches on the list are swallowed whenever messageBusy is true.
        liveRecycle.setOnTouchListener((view, motionEvent) -> messageBusy);
    }

    private void initVideo() {
        title.setText("直播中");
        GSYVideoManager.clearAllDefaultCache(mContext);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing below runs: no status check, chat, polling or playback, and
        // roomId stays null.
        if (bundle != null) {
            String videoUrl = bundle.getString("playUrl");
            liveId = bundle.getString("id");
            isFree = bundle.getBoolean("isFree");
            roomId = bundle.getString("roomId");
            chatRoomUsername = bundle.getString("username");
            // The status call shows the loading dialog, initChat joins the room, and totalNum
            // starts the member-count poll that keeps re-posting itself.
            loadLiveStatus(liveId, isFree, true);
            initChat();
            totalNum();
            // 创建一个RTSP选项对象，设置rtsp_transport参数为"tcp"
            VideoOptionModel rtspTransportOption = new VideoOptionModel(1, "rtsp_transport", "tcp");
            // 创建一个包含上述选项的列表
            List<VideoOptionModel> videoOptionModelList = new ArrayList<>();
            // 添加RTSP选项到列表中
            videoOptionModelList.add(rtspTransportOption);
            videoOptionModelList.add(new VideoOptionModel(2, "skip_loop_filter", 48));
            videoOptionModelList.add(new VideoOptionModel(2, "skip_loop_filter", 8));
            videoOptionModelList.add(new VideoOptionModel(1, "http-detect-range-support", 0));
            videoOptionModelList.add(new VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
            videoOptionModelList.add(new VideoOptionModel(1, "allowed_media_types", "video"));
            videoOptionModelList.add(new VideoOptionModel(1, "timeout", 20000));
            videoOptionModelList.add(new VideoOptionModel(1, "buffer_size", 1316));
            videoOptionModelList.add(new VideoOptionModel(1, "infbuf", 1));
            videoOptionModelList.add(new VideoOptionModel(1, "analyzemaxduration", 1));
            videoOptionModelList.add(new VideoOptionModel(1, "probesize", 10240));
            videoOptionModelList.add(new VideoOptionModel(1, "flush_packets", 1));
            videoOptionModelList.add(new VideoOptionModel(1, "dns_cache_clear", 1));
            videoOptionModelList.add(new VideoOptionModel(4, "start-on-prepared", 0));
            // The option list is handed to GSYVideoManager before setUp and startPlayLogic, so
            // playback starts with these options in place.
            GSYVideoManager.instance().setOptionModelList(videoOptionModelList);
            liveVideo.getCurrentPlayer().setEnlargeImageRes(R.mipmap.live_full_screen);
            liveVideo.getCurrentPlayer().setShrinkImageRes(R.mipmap.live_cancel_full_screen);
            //设置播放URL
            liveVideo.setUp(videoUrl, true, "");
            //标题控制
            liveVideo.getTitleTextView().setVisibility(View.GONE);
            //开启wifi提示
            liveVideo.setNeedShowWifiTip(true);
            //外置辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(this, liveVideo);
            //初始化不打开外部的旋转
            orientationUtils.setEnable(false);
            //全屏按钮监听
            liveVideo.getFullscreenButton().setOnClickListener(view -> {
                // A screen type of 0 shows the back button and any other value hides it; rotation
                // and the full-window switch then follow.
                if (orientationUtils.getScreenType() == 0) {
                    liveVideo.getBackButton().setVisibility(View.VISIBLE);
                } else {
                    liveVideo.getBackButton().setVisibility(View.GONE);
                }
                //处理屏幕方向
                orientationUtils.resolveByClick();
                //设置为横屏
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                liveVideo.startWindowFullscreen(this, true, true);
            });
            //自定义的返回箭头的点击事件
            liveVideo.getBackButton().setOnClickListener(view -> {
                // Uses the same visibility rule as the fullscreen button, but the full-window call
                // comes first and no rotation is resolved.
                liveVideo.startWindowFullscreen(this, true, true);
                if (orientationUtils.getScreenType() == 0) {
                    liveVideo.getBackButton().setVisibility(View.VISIBLE);
                } else {
                    liveVideo.getBackButton().setVisibility(View.GONE);
                }
            });

            liveVideo.setAutoFullWithSize(false);
            //设置全屏动画
            liveVideo.setShowFullAnimation(false);
            liveVideo.setHideKey(true);
            liveVideo.setThumbPlay(false);
            //开始播放
            liveVideo.startPlayLogic();
            // History loads on a separate thread, and its results reach the list through
            // runOnUiThread.
            new Thread(this::loadHistoryMessages).start();

            // Locking the screen disables automatic rotation, and unlocking re-enables it.
            liveVideo.setLockClickListener((view, lock) -> {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            });

            liveVideo.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    //开始播放了才能旋转和全屏
                    orientationUtils.setEnable(liveVideo.isRotateWithSystem());
                    // videoStarted is set only here. It gates rotation handling in
                    // onConfigurationChanged and player release in onDestroy.
                    videoStarted = true;
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }
                }
            });
        }
    }

    /**
     * Stays false until the first onPrepared callback.
     */
    private boolean videoStarted;

    private GSYVideoPlayer getActivePlayer() {
        // When fullscreen is active, the full-window player is the one playing, so that player is
        // returned.
        return (liveVideo.getFullWindowPlayer() != null) ? liveVideo.getFullWindowPlayer() : liveVideo;
    }

    //监听全局的点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A double tap, as judged by isDoubleClick, adds 2 to 9 hearts: nextInt(8) yields 0 to
            // 7, plus 2, so a draw of 5 gives 7 hearts. The event is then consumed, so no child
            // view receives that tap.
            if (isDoubleClick()) {
                Random random = new Random();
                int addPraiseNum = random.nextInt(8) + 2;
                for (int i = 0; i < addPraiseNum; i++) {
                    liveView.addFavor();
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation reaches the player only after playback has started and while the screen is in
        // the foreground.
        if (videoStarted && !paused) {
            liveVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both self-re-posting loops and detaches the message listener, so no callback
        // touches views after destruction.
        likeHandler.removeCallbacks(likeRunnable); // 移除 Handler 回调，防止内存泄漏
        EMClient.getInstance().chatManager().removeMessageListener(this);
        GSYVideoManager.releaseAllVideos();
        memberCountHandler.removeCallbacksAndMessages(null);
        // Player release is skipped if the stream never reached onPrepared.
        if (videoStarted) {
            getActivePlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    //离开直播间
    private void exitRoom() {
        // Returns to portrait, drops the player callbacks, leaves the chat room and logs the chat
        // user out before closing the screen. The back key and the header back button both use
        // this path, so both leave the room the same way.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        liveVideo.setVideoAllCallBack(null);
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomUsername);
        EMClient.getInstance().logout(true);
        exitActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is routed to exitRoom, and super is not called for it.
            exitRoom();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent event) {
        // A toast shows for every network change; playback restarts on reconnect and pauses when
        // the connection is lost.
        showToast(event.getMessage());
        if (event.isConnected()) {
            liveVideo.startPlayLogic();
        } else {
            liveVideo.onVideoPause();
        }
    }

    @OnClick({R.id.head_back, R.id.live_consult, R.id.live_course,
            R.id.send, R.id.send1, R.id.send2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                exitRoom();
                break;
            case R.id.live_consult:
                // Opens the material form with type 2 plus the values from getSoftwareType and
                // getApplyType.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("softwareType", getSoftwareType());
                bundle.putString("applyType", getApplyType());
                openActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.live_course:
                openActivity(PayCourseActivity.class);
                break;
            case R.id.send:
                // The input is trimmed, so blank or whitespace-only text is rejected with a toast
                // and nothing is sent.
                String messageContent = edChat.getText().toString().trim();
                if (TextUtils.isEmpty(messageContent)) {
                    showToast("请输入后再发送");
                } else {
                    //发送信息
                    hideKeyboard();
                    sendChatMessage(messageContent);
                }
                break;
            case R.id.send1:
                //发表语的请求
                hideKeyboard();
                // send1 and send2 post the fixed texts "1" and "2", which the adapter renders
                // large, bold and colored.
                sendChatMessage("1");
                break;
            case R.id.send2:
                hideKeyboard();
                //发表语的请求
                sendChatMessage("2");
                break;
        }
    }

    private void sendChatMessage(String content) {
        messageBusy = true;
        EMMessage message = EMMessage.createTxtSendMessage(content, roomId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        String userName = SpUtils.getString("userName", "");
        String userHead = SpUtils.getString("userHead", "");
        // These are the same attribute keys that loadHistoryMessages and onMessageReceived read
        // back.
        message.setAttribute("head", userHead);
        message.setAttribute("nickName", userName);
        // The row is appended, and the input cleared, only after the SDK reports success, using
        // the sender's own head and name from SpUtils. A failure only shows a toast and keeps the
        // typed text.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    messageBusy = false;
                    edChat.setText("");
                    chatMessages.add(new LiveChat(userHead, userName, content));
                    chatAdapter.notifyDataSetChanged();
                    liveRecycle.scrollToPosition(chatAdapter.getItemCount() - 1);
                });
            }

            @Override
            public void onError(int i, String s) {
                String message = i + s;
                runOnUiThread(() -> showToast("发送失败"));
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

    }

    /**
     * Starts the chat client and joins the room; a failed join is shown as a toast.
     */
    private void initChat() {
        EMClient.getInstance().init(getApplicationContext(), new EMOptions());
        // A successful join needs no action here; room messages then arrive through the listener
        // added in onResume.
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
            }

            @Override
            public void onError(int error, String errorMsg) {
                runOnUiThread(() -> showToast("聊天室不可用：" + error + " " + errorMsg));
            }
        });
    }

    /**
     * 加载直播间状态
     */
    private void loadLiveStatus(String liveId, boolean isFree, boolean showLoading) {
        // showLoading is false on the LiveEnd refresh, so that background check shows no dialog.
        // Each callback dismisses the dialog only when it was shown.
        if (showLoading) {
            showLoading("加载中...");
        }
        // Paid and free lives use different endpoints and status getters but the same rule. Status
        // 5 fills the teacher header; any other status pauses the video, shows a toast and goes
        // back; null data changes nothing.
        if (!isFree) {
            BaseRequest.getInstance(this)
                    .getApiService(ApiUrls.baseUrl)
                    .getLiveCourseDetail(liveId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<LiveCourse.CourseBean.LiveListBean>(this) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            if (showLoading) {
                                dismissLoading();
                            }
                            showToast(errorMsg);
                        }

                        @Override
                        public void onCodeError(String msg) {
                            if (showLoading) {
                                dismissLoading();
                            }
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(BaseResponse<LiveCourse.CourseBean.LiveListBean> liveCourseBeanBaseResponse) {
                            if (showLoading) {
                                dismissLoading();
                            }
                            if (liveCourseBeanBaseResponse.getData() != null) {
                                if (liveCourseBeanBaseResponse.getData().getIsLive() != 5) {
                                    liveVideo.onVideoPause();
                                    showToast("直播结束！");
                                    onBackPressed();
                                } else if (liveCourseBeanBaseResponse.getData().getIsLive() == 5) {
                                    ImageLoader.loadImage(LivingActivity.this, liveCourseBeanBaseResponse.getData().getPic(), liveTeacherHead);
                                    liveTeacherName.setText(liveCourseBeanBaseResponse.getData().getName());
                                    liveTeacherDesc.setText(liveCourseBeanBaseResponse.getData().getDigest());

                                }
                            }
                        }
                    });
        } else {
            // The free branch mirrors the paid one above, using the free-state base URL and
            // getLiveStatus.
            BaseRequest.getInstance(this)
                    .getApiService(ApiUrls.freeStateUrl)
                    .getFreeLive(liveId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<FreeLiveBeans>(this) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            if (showLoading) {
                                dismissLoading();
                            }
                            showToast(errorMsg);
                        }

                        @Override
                        public void onCodeError(String msg) {
                            if (showLoading) {
                                dismissLoading();
                            }
                            showToast(msg);
                        }

                        @Override
                        public void onSuccess(BaseResponse<FreeLiveBeans> liveCourseBeanBaseResponse) {
                            if (showLoading) {
                                dismissLoading();
                            }
                            if (liveCourseBeanBaseResponse.getData() != null) {
                                if (liveCourseBeanBaseResponse.getData().getLiveStatus() != 5) {
                                    liveVideo.onVideoPause();
                                    showToast("直播结束！");
                                    onBackPressed();
                                } else if (liveCourseBeanBaseResponse.getData().getLiveStatus() == 5) {
                                    ImageLoader.loadImage(LivingActivity.this, liveCourseBeanBaseResponse.getData().getPic(), liveTeacherHead);
                                    liveTeacherName.setText(liveCourseBeanBaseResponse.getData().getName());
                                    liveTeacherDesc.setText(liveCourseBeanBaseResponse.getData().getDigest());

                                }
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveEnd liveEnd) {
        // The quiet refresh passes showLoading as false, so only an ended live produces visible
        // output.
        if (liveEnd.isLiveState()) {
            //重新获取直播状态，直播已结束时会给出提示
            loadLiveStatus(liveId, isFree, false);
        }
    }

    /**
     * Row holder for item_live_message. ButterKnife.bind fills its three fields through the
     * generated LivingActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void setTextBold(TextView textView, boolean isBold) {
        // Fake bold thickens the strokes through the Paint and leaves the typeface unchanged, so
        // it can be toggled on each recycled row.
        textView.getPaint().setFakeBoldText(isBold); // 设置是否加粗
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Listener callbacks can arrive off the UI thread, so parsing and list changes are posted
        // there. messageBusy blocks list touches until that block finishes.
        messageBusy = true;
        String log = "成功11" + list.size();
        runOnUiThread(() -> {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    String userHead = list.get(i).getStringAttribute("head", "");
                    String userName = list.get(i).getStringAttribute("nickName", "");
                    // Text is extracted exactly as in loadHistoryMessages, so live rows and
                    // history rows match.
                    String chatContent = list.get(i).getBody().toString().substring(5, list.get(i).getBody().toString().length() - 1);
                    chatMessages.add(new LiveChat(userHead, userName, chatContent));
                }
            }
            chatAdapter.notifyDataSetChanged();
            liveRecycle.scrollToPosition(chatAdapter.getItemCount() - 1);
            messageBusy = false;
        });
    }

    //页面暂停时，视频暂停。
    @Override
    protected void onPause() {
        super.onPause();
        // Setting paused before pausing the video keeps onConfigurationChanged from rotating a
        // background player.
        paused = true;
        if (liveVideo != null) {
            liveVideo.onVideoPause();
        }
    }

    //当前页面展示时，恢复视频播放
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // The listener is added on every resume and removed only in onDestroy. Playback is resumed
        // and restarted through startPlayLogic each time the screen returns.
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (liveVideo != null) {
            liveVideo.onVideoResume();
            liveVideo.startPlayLogic();
        }
    }



    /**
     * The remaining EMMessageListener callbacks are left empty; only new text messages are shown
     * in the list.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }
}

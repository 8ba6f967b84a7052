/*
 * Shows a countdown in two-digit hour, minute and second text views inflated from
 * view_no_style_time. The caller sets the duration with setAllTime and optionally the tick step
 * with setInterval, then calls attach, which posts message 101 to a Handler whose callback starts
 * a CountDownTimer. Each tick writes the remaining time, and when the timer ends the display
 * returns to 00 and the finish listener runs. setTime and resetTime stop any running timer, and
 * both change the text only once attach has set owner.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvalia.onemsoffice.R;

public class NoStyleCountDownTime extends LinearLayout {
    
    private final TextView hourView;
    private final TextView hourTipView;
    private final TextView minuteView;
    private final TextView minuteTipView;
    private final TextView secondView;
    /**
     * Set by attach; while it is null, setTime and resetTime leave the text views unchanged.
     */
    private NoStyleCountDownTime owner;
    private long allTime;
    private long interval= 1000;
    private CountDownTimer countDownTimer;
    /**
     * Handler(Callback) binds to the looper of the thread that builds the view, so the view must
     * be created on a looper thread such as the main thread, and ticks start there.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 101:
                    startTicking();
                    break;
            }
            return false;
        }
    });
    
    public NoStyleCountDownTime(Context context) {
        this(context, null);
    }
    
    public NoStyleCountDownTime(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public NoStyleCountDownTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取TypeArray容器
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleCountDownTime, defStyleAttr, 0);
        //获取相关属性
        int style = arr.getInt(0, 11);
        //归池
        arr.recycle();
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.view_no_style_time, this, true);
        //绑定布局对应的控件
        hourView = (TextView) findViewById(R.id.tv_hour);
        hourTipView = (TextView) findViewById(R.id.tv_hour_tip);
        minuteView = (TextView) findViewById(R.id.tv_minute);
        minuteTipView = (TextView) findViewById(R.id.tv_minute_tip);
        secondView = (TextView) findViewById(R.id.tv_second);
        
        //设置尺寸
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,style);
        hourTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,style);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,style);
        minuteTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,style);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,style);
        
        hourView.setText("00");
        minuteView.setText("00");
        secondView.setText("00");
    }
    
    
    private void startTicking() {
        if (countDownTimer!=null) countDownTimer.cancel();
        // Reads allTime and interval at the moment message 101 is handled, so setAllTime must come
        // before attach; any earlier timer is cancelled first so only one runs.
        countDownTimer=new CountDownTimer(allTime,interval) {
            @Override
            public void onTick(long l) {
                // 计算小时、分钟和秒数
                long hours = l / (60 * 60 * 1000);
                // Remaining milliseconds are split by integer division: 3,725,000 ms gives 1 hour,
                // 2 minutes and 5 seconds, and 59,999 ms rounds down to 0 hours, 0 minutes and 59
                // seconds.
                long minutes = (l - hours * (60 * 60 * 1000)) / (60 * 1000);
                long seconds = (l - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
        
                // 格式化时间字符串
                String h = (hours < 10) ? "0" + hours : String.valueOf(hours);
                // Values under 10 get a leading zero, so the first example shows 01, 02, 05; hours
                // of 100 or more print with three digits since nothing caps them.
                String mi = (minutes < 10) ? "0" + minutes : String.valueOf(minutes);
                String s = (seconds < 10) ? "0" + seconds : String.valueOf(seconds);
        
                hourView.setText(h);
                minuteView.setText(mi);
                secondView.setText(s);
            }
    
            @Override
            public void onFinish() {
                // resetTime cancels and clears the timer and shows 00 before the listener runs,
                // and it keeps the handler, so the listener can call attach again to restart.
                resetTime();
                if (finishListener!=null) finishListener.onFinish();
            }
        };
        countDownTimer.start();
    }
    
    public void setTime(long time) {
        //销毁计时
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        //移除handler消息
        if (handler!=null){
            handler.removeMessages(101);
            // Dropping the handler means no tick can start until attach builds a new one.
            handler=null;
        }
        // The value is only displayed: allTime is unchanged and no timer is started.
        if (time>0){
            // 计算小时、分钟和秒数
            long hours = time / (60 * 60 * 1000);
            long minutes = (time - hours * (60 * 60 * 1000)) / (60 * 1000);
            long seconds = (time - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
        
            // 格式化时间字符串
            String h = (hours < 10) ? "0" + hours : String.valueOf(hours);
            String mi = (minutes < 10) ? "0" + minutes : String.valueOf(minutes);
            String s = (seconds < 10) ? "0" + seconds : String.valueOf(seconds);
            if (owner!=null){
                hourView.setText(h);
                minuteView.setText(mi);
                secondView.setText(s);
            }
        }else {
            if (owner!=null){
                hourView.setText("00");
                minuteView.setText("00");
                secondView.setText("00");
            }
        }
    }
    
    public void resetTime() {
        //销毁计时
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        //移除handler消息
        if (handler!=null){
            // Unlike setTime, the handler is kept, so a later attach reuses it.
            handler.removeMessages(101);
        }
        if (owner!=null){
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        }
    }
    
    public void attach(NoStyleCountDownTime noStyleCountDownTime) {
        this.owner=noStyleCountDownTime;
        Message obtain = Message.obtain();
        obtain.what=101;
        if (handler==null) {
            handler=new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what){
                        case 101:
                            startTicking();
                            break;
                    }
                    return false;
                }
            });
        }
            // The start is posted rather than run directly, so startTicking happens on a later
            // pass of the handler's looper, after attach returns.
            handler.sendMessage(obtain);
        
        
    }
    public void setAllTime(long allTime) {
        this.allTime = allTime;
    }
    public void setInterval(long interval) {
        this.interval = interval;
    }
    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }
    
    private OnFinishListener finishListener;
    public interface OnFinishListener{
        void onFinish();
    }
}

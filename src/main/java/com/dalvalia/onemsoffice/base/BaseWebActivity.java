/*
 * Screen that shows a page in a WebView. onCreate makes the status bar transparent, sets the
 * layout, binds the views, and then reads "url" and "title" from the intent extras. Only when
 * extras exist does initWebView configure the settings, attach the chrome and view clients, and
 * load the URL. The chrome client drives the progress bar and header title. The view client swaps
 * the WebView for an error panel on load errors, cancels loads with certificate errors, and hands
 * some app schemes to outside apps. The header back view and every key press call BaseActivity's
 * removeFromActivityStack.
 */
package com.dalvalia.onemsoffice.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;

public class BaseWebActivity extends BaseActivity {

    /**
     * Package-private because the binding class assigns these fields directly.
     */
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.web_progress_bar)
    ProgressBar webProgressBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.no_data_image)
    ImageView noImage;
    @BindView(R.id.no_data_desc)
    TextView noTips;
    @BindView(R.id.no_data)
    LinearLayout noLiner;

    /**
     * Set from the "url" extra; when it is null, nothing is loaded.
     */
    protected String url;
    private String title;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings=webView.getSettings();
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //不显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //不使用内置缩放
        webSettings.setBuiltInZoomControls(false);
        //不支持缩放
        webSettings.setSupportZoom(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置webview字体大小
        webSettings.setDefaultFontSize(20);
        webSettings.setMinimumFontSize(8);
        webSettings.setTextZoom(100);
        //开启DOM存储，支持HTML5的localStorage
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            //网页加载进度变化时更新进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 makes the bar visible again, so a new load after a
                // finished one shows it.
                if (null != webProgressBar) {
                    if (newProgress == 100) {
                        //网页加载进度达到100%时隐藏进度条
                        webProgressBar.setVisibility(View.GONE);
                    } else {
                        webProgressBar.setVisibility(View.VISIBLE);
                        webProgressBar.setProgress(newProgress);//设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            //有传入标题时优先显示传入的标题，否则显示网页标题
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                try {
                    // Needs a non-empty intent title and a non-null page title. Then a page whose
                    // title equals the fixed error text gets the connection-error text, and any
                    // other page shows the intent title. Without an intent title, the header shows
                    // the WebView's current title.
                    if (!TextUtils.isEmpty(getIntentTitle()) && null != title && !TextUtils.isEmpty(getIntentTitle())) {

                        if ("网页无法打开".equals(title)) {
                            headTitle.setText("连接错误");
                        } else {
                            if (!TextUtils.isEmpty(getIntentTitle())) {
                                headTitle.setText(getIntentTitle());
                            } else {
                                headTitle.setText(title);
                            }
                        }

                    } else {
                        headTitle.setText(view.getTitle());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            //页面加载完成时执行
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, BaseWebActivity.this.url);
            }

            //页面开始加载时执行
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //页面加载出错（断网弱网等）
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                new StringBuilder().append(errorCode).append(description);
                // Hides the WebView and shows the empty-state panel; nothing in this class
                // switches them back, so a later successful load stays hidden.
                webView.setVisibility(View.GONE);
                noLiner.setVisibility(View.VISIBLE);
                noTips.setText("网络异常，请稍后再试！");
                noImage.setImageResource(R.mipmap.no_data);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the request, with no prompt, and this callback
                // does not show the error panel.
                sslErrorHandler.cancel(); //证书错误时取消加载
            }

            //页面内跳转在当前WebView中打开，特殊协议交给系统处理
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                if (url == null) {
                    // Returning false for a null URL lets the WebView handle it.
                    return false;
                }

                try {
                    // Matching URLs leave the WebView through an ACTION_VIEW intent. If starting
                    // it throws, false hands the URL back to the WebView.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("tel:")
                            || url.startsWith("baiduboxapp//")
                    ) {
                        Intent intent;
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止未安装对应应用时崩溃
                    return false;
                }

                // All other URLs load in this same WebView. Returning true stops the WebView from
                // loading them a second time.
                webView.loadUrl(url);

                return true;
            }
        });
        //加载传入的地址
        if (null != url) {
            // The clients are attached before this first load, so it already reports progress and
            // titles.
            webView.loadUrl(url);
        }

    }

    public void loadIntentExtras() {
        //获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        // Without extras initWebView never runs, so settings and clients stay at their defaults
        // and nothing is loaded.
        if (null != bundle) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            initWebView(); //执行初始化操作
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        // setContentView must come before ButterKnife.bind, and bind before loadIntentExtras,
        // because initWebView uses the bound webView.
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        loadIntentExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key code, not only back, before the default key handling.
        removeFromActivityStack();
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        removeFromActivityStack();
    }

    private String getIntentTitle() {
        // Null when the "title" extra is missing; the chrome client checks it with
        // TextUtils.isEmpty.
        return title;
    }
}

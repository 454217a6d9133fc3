/*
 * Shows either a remote page or an HTML file from assets in a WebView, titled from the caller. The
 * startWith helpers put the title, a URL or asset file name, and a charset into intent extras.
 * onCreate copies the non-empty ones over the field defaults, then loads the URL if one is set,
 * else the asset. Asset text first goes through readAssetsHTML, which swaps placeholder keys for
 * values from string arrays. JsInterface gives page scripts the app name, firm and a contact
 * string.
 */
package com.dravetix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.nil.sdk.nb.utils.NbWebviewUtils;
import com.nil.sdk.ui.BaseAppCompatActivity;
import com.nil.sdk.utils.StringUtils;
import com.dravetix.camera.R;

import java.io.InputStream;

/**
 * 网页UI类<br>
 */
public class WebHtmlUI extends BaseAppCompatActivity {
    protected String mTitle;
    protected String mUrl;
    /**
     * The default asset, used by startWithAssets(context, title), which passes no file name.
     */
    protected String mAssetsFileName = "privacy_policy.html";
    /**
     * The same charset is used for the WebView's default text encoding and for decoding asset
     * bytes.
     */
    protected String mCharsetName = "UTF-8";
    protected WebView mWebView;

    /**
     * A null charsetName keeps UTF-8, because onCreate copies only extras that pass
     * StringUtils.noNullStr.
     */
    public static void startWithURL(final Context context, String title, String url, String charsetName){
        Intent intent = new Intent(context, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mUrl", url);
        intent.putExtra("mCharsetName", charsetName);
        ActivityUtils.startActivity(intent);
    }

    public static void startWithURL(final Context context, String title, String url){
        startWithURL(context, title, url ,null);
    }

    public static void startWithAssets(final Context context, String title, String fileName, String charsetName) {
        Intent intent = new Intent(context, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mAssetsFileName", fileName);
        intent.putExtra("mCharsetName", charsetName);
        ActivityUtils.startActivity(intent);
    }

    public static void startWithAssets(final Context context, String title, String fileName) {
        startWithAssets(context, title, fileName, null);
    }

    public static void startWithAssets(final Context context, String title){
        startWithAssets(context, title, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_web_html_ui);

        // If reading the extras throws, the stack trace is printed and the field defaults stay in
        // use.
        try {
            setDisplayHomeAsUpEnabled(true);
            String title = getIntent().getStringExtra("mTitle");
            if(StringUtils.noNullStr(title)){
                mTitle = title;
                setTitle(title);
            }

            String url = getIntent().getStringExtra("mUrl");
            if(StringUtils.noNullStr(url)){
                mUrl = url;
            }

            String fileName = getIntent().getStringExtra("mAssetsFileName");
            if(StringUtils.noNullStr(fileName)){
                mAssetsFileName = fileName;
            }

            String charsetName = getIntent().getStringExtra("mCharsetName");
            if(StringUtils.noNullStr(charsetName)){
                mCharsetName = charsetName;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        mWebView = findViewById(R.id.webView);
        // Page scripts reach the getters through the name "DuanZiObject". The fourth argument is
        // the app_email string, which getKeFuQQ returns.
        mWebView.addJavascriptInterface(new JsInterface(this, getString(R.string.app_name), getString(R.string.app_firm), getString(R.string.app_email)), "DuanZiObject");
        // JavaScript must be enabled for the page to call the interface added above.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName(mCharsetName);
        NbWebviewUtils.closeWebviewBug(mWebView.getSettings());

        // A URL takes precedence. Because mAssetsFileName starts non-empty, a screen opened
        // without a URL loads an asset.
        if(StringUtils.noNullStr(mUrl)){
            mWebView.loadUrl(mUrl);
        }else if(StringUtils.noNullStr(mAssetsFileName)){
            // The text is loaded with a null base URL, after its placeholders have been replaced.
            mWebView.loadDataWithBaseURL(null, readAssetsHTML(mAssetsFileName), "text/html", mCharsetName, null);
        }

    }

    /**
     * 读取assets路径下的html文件内容，并替换其中的占位文字
     */
    public String readAssetsHTML(String assetsFileName){

        try {
            // Keys and values pair by index, and the loop runs over keys.length, so the values
            // array needs at least as many entries. Each key's every occurrence is replaced, in
            // array order.
            String[] keys = getResources().getStringArray(R.array.agreement_el_key);
            String[] values = getResources().getStringArray(R.array.agreement_el_value);

            InputStream in = getAssets().open(assetsFileName);
            // The buffer is sized by available() and filled by a single read.
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            in.close();
            // The asset bytes are decoded with mCharsetName, UTF-8 unless a charset was passed.
            String text = new String(buffer, mCharsetName);
            for(int i = 0; i < keys.length; i ++){
                text = text.replace(keys[i], values[i]);
            }

            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After any exception the stack trace is printed and this fixed string is returned, so the
        // WebView shows it instead of the page.
        return "error:10086";
    }

    /**
     * 供网页调用的对象，主要用于参数替换
     */
    public static class JsInterface {
        private Context mContext;
        private String appName;
        private String companyName;
        private String qq;

        public JsInterface(Context context, String appName, String companyName, String qq) {
            this.mContext = context;
            this.appName = appName;
            this.companyName = companyName;
            this.qq = qq;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompanyName() {
            return companyName;
        }

        @JavascriptInterface
        public String getKeFuQQ() {
            return qq;
        }
    }
}

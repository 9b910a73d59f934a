/*
 * Runnable that destroys the captured WebView when the handler runs it after its delay.
 */
package pl.meldetro.securephone.android;

import android.webkit.WebView;

final class Utils$4 implements Runnable {
    final WebView webView;
    
    Utils$4(WebView webView) {
        this.webView = webView;
    }
    
    @Override
    public void run() {
        webView.destroy();
    }
}

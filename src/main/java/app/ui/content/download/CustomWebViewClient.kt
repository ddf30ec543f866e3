/*
 * Routes a WebView's page lifecycle to an optional listener: page start and finish toggle a
 * loading flag, and a load error with no network hides the view and shows a toast. Navigation is
 * split so that http and https links load in the same WebView, while any other scheme is wrapped
 * in an ACTION_VIEW intent and handed to the listener.
 */
package app.ui.content.download

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.attestation.NetworkUtils
import app.ui.common.utils.ViewUtils
import co.stan.infty.R

class CustomWebViewClient(val listener: WebViewListener?) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        listener?.onLoadingChanged(false)
        ViewUtils.refreshWebView(view)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onLoadingChanged(true)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Only a missing connection hides the page; other load errors leave it visible.
        if(!NetworkUtils.isNetworkConnected(view.context)) {
            view.visibility = View.INVISIBLE
            Toast.makeText(view.context,view.context.getString(R.string.no_internet_connection),Toast.LENGTH_SHORT).show()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if(URLUtil.isNetworkUrl(url)) {
            view.loadUrl(url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            listener?.onExternalLink(intent)
        }
        // Returning true tells the WebView that this client handled every URL itself, including
        // the network ones it reloads through loadUrl.
        return true
    }

    interface WebViewListener {
        fun onLoadingChanged(loading: Boolean)
        fun onExternalLink(intent: Intent)
    }
}

/*
 * Fills a TextView from a credits-exhausted message. When the message has a call-to-action text
 * with content, that text is appended after a space as an underlined, accent-coloured link that
 * opens the CTA deeplink when tapped. Otherwise the plain message text is shown. The view is
 * hidden only when there is no CTA object and hasContent rejects the text.
 */
package app.ui.credits

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.stan.infty.R

import app.ui.common.utils.hasContent
import app.attestation.DeeplinkHandler

fun TextView.bindCreditsExhaustedMessage(creditsExhaustedMessage: CreditsExhaustedMessage, context: Context) {
    visibility = View.VISIBLE
    var text = creditsExhaustedMessage.text ?: ""
    var rechargeCta = creditsExhaustedMessage.rechargeCta

    if (rechargeCta != null) {
        var ctaText = rechargeCta.text
        var spannableString: SpannableString?
        if (ctaText?.hasContent() == true) {
            spannableString = SpannableString("$text $ctaText")
        } else spannableString = null

        var clickableSpan = object: ClickableSpan() {
            override fun onClick(textView: View) {
                // The deeplink is read at tap time, so a null deeplink makes the tap do nothing.
                if (creditsExhaustedMessage.rechargeCta.deeplink != null) {
                    DeeplinkHandler.openDeeplink(context, creditsExhaustedMessage.rechargeCta.deeplink!!, null)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = context.resources.getColor(R.color.colorAccent)
            }
        }

        if (spannableString != null) {
            // The span skips the joining space: for text "Out of credits" (14 chars) and CTA
            // "Recharge" (8 chars) it covers 15 until 23.
            spannableString.setSpan(clickableSpan, text.length + 1, text.length + 1 + ctaText?.length!!, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = spannableString
            // Without this movement method the ClickableSpan never receives taps.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        } else this.text = text

    } else {
        if (text.hasContent()) this.text = text
        else visibility = View.GONE
    }

}

/*
 * Turns the strike-through paint flag of a TextView on or off.
 */
package app.attestation

import android.graphics.Paint
import android.widget.TextView

object StrikeThroughUtils {

    fun setStrikeThrough(isEnable: Boolean, textView: TextView) {

        if (isEnable)
        //strike through
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else {
            //Remove strike through
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Clearing with `and` and the inverted mask leaves the view's other paint flags
            // unchanged.
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

}

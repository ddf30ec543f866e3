package co.classplus.app.ui.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The card feed's vertical list. */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context)

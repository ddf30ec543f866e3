/*
 * Keeps the feed's card list, mutating the caller's list in place, and redraws everything on each
 * clear or add. Each row is a CardHolder whose bind reads the card's loaded data and its loading,
 * error and oldPosition flags on WelleNiaModel, then reports through the CardBindingCallbacks,
 * which setCardCallbacks can swap. When those callbacks also implement CardInteractionCallbacks
 * and the card is the category carousel, the see-all link and item taps open category sheets
 * instead of deeplinks.
 */
package app.wellenia.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.attestation.AppConstants
import co.classplus.app.data.model.wellenia.cards.CardModel
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel
import co.stan.infty.R

/**
 * The card feed's rows: a card asks for its data by its type when first shown, then shows its heading, description,
 * see-all link and items (a tapped item opens its deeplink; the category card's open its category sheets); a card that
 * failed shows its error and a retry.
 */
class WelleNiaAdapter(
    private val context: Context,
    private val cards: ArrayList<WelleNiaModel>,
    private val viewTag: String?,
    private var callbacks: CardBindingCallbacks
) : androidx.recyclerview.widget.RecyclerView.Adapter<DynamicCardViewHolder>() {
    private var deeplinkExtras: HashMap<String, Any>? = null

    fun clearCards() {
        cards.clear()
        notifyDataSetChanged()
    }

    fun addCards(models: List<WelleNiaModel>) {
        cards.addAll(models)
        notifyDataSetChanged()
    }

    fun setCardCallbacks(callbacks: CardBindingCallbacks) {
        this.callbacks = callbacks
    }

    fun setDeeplinkExtras(extras: HashMap<String, Any>?) {
        deeplinkExtras = extras
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.item_dynamic_card, parent, false), viewType)

    override fun onBindViewHolder(holder: DynamicCardViewHolder, position: Int) = holder.bind(cards[position])

    inner class CardHolder(itemView: View, viewType: Int) : DynamicCardViewHolder(itemView, viewType, context) {
        private val items: LinearLayout = itemView.findViewById(R.id.ll_items)
        private val error: View = itemView.findViewById(R.id.ll_card_error)

        override fun bind(model: WelleNiaModel) {
            val card = model.data?.data as? CardModel
            // A load is requested only for a card with no data, loading set and no error, and only
            // if oldPosition is -1; a card with oldPosition 3 is not requested here.
            if (card == null && model.loading && !model.hasError && model.oldPosition == -1) callbacks.loadCardData(absoluteAdapterPosition)
            // The shimmer shows while data is missing and no error is set; an errored card shows
            // the error block instead.
            shimmerContainer?.visibility = if (card == null && !model.hasError) View.VISIBLE else View.GONE
            error.visibility = if (model.hasError) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.btn_card_retry).setOnClickListener {
                // Retry resets the flags before redrawing, so the rebind shows the shimmer rather
                // than the error, then asks the callbacks for this position's data.
                model.hasError = false
                model.loading = true
                notifyItemChanged(absoluteAdapterPosition)
                callbacks.loadCardData(absoluteAdapterPosition)
            }
            bindHeading(card?.heading, null)
            bindDescription(card?.description, null)
            bindSeeAll(card?.viewAll, card?.heading)
            // the category card: its link opens the category sheet, an item's link the sub-category sheet
            val sheets = (callbacks as? CardInteractionCallbacks)?.takeIf { model.type?.name == AppConstants.DynamicCardType.CAROUSEL_CATEGORIES_CARD.type }
            if (sheets != null) itemView.findViewById<View>(R.id.ll_see_all).setOnClickListener { sheets.showCategories(card?.viewAll?.deeplink, HashMap()) }
            // Rows are removed before being re-added because holders are recycled; a reused holder
            // would otherwise keep the previous card's rows.
            items.removeAllViews()
            card?.items?.forEach { item ->
                val row = LayoutInflater.from(context).inflate(R.layout.item_dynamic_card_row, items, false) as TextView
                // A null title or subtitle is dropped: title A with subtitle B gives "A · B", and
                // a title alone gives "A".
                row.text = listOfNotNull(item.title, item.subtitle).joinToString(" · ")
                row.setOnClickListener {
                    // The tap is reported with the card type's name and the adapter's view tag
                    // before any navigation happens.
                    callbacks.onCardClick(model.type?.name, viewTag)
                    if (sheets != null) sheets.showSubCategories(item.deeplink) else item.deeplink?.let { callbacks.openDeeplink(it) }
                }
                items.addView(row)
            }
        }
    }
}

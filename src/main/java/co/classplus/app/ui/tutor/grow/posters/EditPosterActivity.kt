/*
 * Shows the poster template passed in the intent. newIntent puts the PosterItemModel in as a
 * Serializable extra. onCreate loads that model's templateImage into the editor's image view.
 */
package co.classplus.app.ui.tutor.grow.posters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.attestation.ImageUtils
import co.classplus.app.data.model.grow.posters.PosterItemModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.infty.R

/** The poster editor: the chosen poster template ([PARAM_POSTER]). */
class EditPosterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_poster)
        ImageUtils.loadImage(findViewById<ImageView>(R.id.iv_edit_poster), poster().templateImage)
    }

    /**
     * Reads the extra again on every call. The non-null cast needs the activity to have been
     * started with PARAM_POSTER, as newIntent does.
     */
    fun poster() = intent.getSerializableExtra(PARAM_POSTER) as PosterItemModel

    companion object {
        const val PARAM_POSTER = "PARAM_POSTER"

        fun newIntent(context: Context, poster: PosterItemModel): Intent =
            Intent(context, EditPosterActivity::class.java).putExtra(PARAM_POSTER, poster)
    }
}

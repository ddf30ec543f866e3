/*
 * Shows the poster templates in a two-column grid, fetched once when the screen is created, and on
 * a first visit points a coach mark at the first poster. The fetch runs on the IO scheduler and
 * delivers on the main thread, where the adapter gets the list and the stored coach-mark index is
 * checked. The subscription is held in a CompositeDisposable that onDestroy clears, so a response
 * arriving later is dropped instead of reaching a destroyed screen.
 */
package co.classplus.app.ui.tutor.grow

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MarketingCollateralActivityBinding
import app.ui.grow.posters.CoachMarkHelper
import app.ui.grow.posters.PosterAdapter
import co.classplus.app.ui.base.BaseActivity
import co.stan.infty.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Marketing collateral: the poster templates (a tap opens the poster editor); the first visit shows a coach mark. */
class MarketingCollateralActivity : BaseActivity() {

    @Inject
    lateinit var coachMarkHelper: CoachMarkHelper
    lateinit var binding: MarketingCollateralActivityBinding
    val adapter = PosterAdapter()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills coachMarkHelper, which the success callback reads; reading that lateinit
        // field before injection would throw.
        activityComponent.inject(this)
        binding = MarketingCollateralActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val posters = binding.frameLayout.findViewById<RecyclerView>(R.id.rv_posters)
        posters.layoutManager = GridLayoutManager(this, 2)
        posters.adapter = adapter
        disposables.add(dataManager.getMarketingCollateral(dataManager.getAccessToken(), -1, 20, 0)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response with no data or no list shows an empty grid instead of keeping any
                // earlier items.
                adapter.updateItems(it.data?.list ?: arrayListOf(), true)
                // The coach mark is posted so it runs after the grid has laid out its first child,
                // which is the view it points at.
                if (dataManager.getCoachMarkIndex() == 0) posters.post {
                    coachMarkHelper.showCoachMark(posters.getChildAt(0), getString(R.string.poster_coach_mark), getString(R.string.got_it),
                        8, dataManager, 0, this)
                }
            }, { showToast(it.message) }))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}

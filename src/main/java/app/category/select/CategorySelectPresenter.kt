/*
 * Declares the presenter calls for loading categories, optionally around a current selection, and
 * for submitting chosen ones.
 */
package app.category.select

import app.ui.login.MvpPresenter
import co.classplus.app.data.model.chatV2.Category

interface CategorySelectPresenter<V : CategorySelectView> : MvpPresenter<V> {
    fun fetchCategories(selectedCategory: HashSet<Category> = HashSet(0))
    fun submitCategories(selectedItems: HashSet<Category>)
}

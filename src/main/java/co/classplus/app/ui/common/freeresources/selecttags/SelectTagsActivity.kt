/*
 * Shows one checkbox per tag from param_selectable_list on the shared resource form layout, with
 * its name field hidden. Each checkbox writes its state straight into its own NameId. Save
 * therefore returns the same list, with the isSelected flags updated, as PARAM_ITEMS with
 * RESULT_OK.
 */
package co.classplus.app.ui.common.freeresources.selecttags

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import co.classplus.app.R
import co.classplus.app.data.model.base.NameId
import co.classplus.app.ui.base.BaseActivity

/** Picks tags from param_selectable_list; Save hands them back (PARAM_ITEMS) with their choice. */
class SelectTagsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resource_form)
        // A missing extra gives an empty list, so no checkboxes are shown and Save returns an
        // empty list.
        val tags = intent.getParcelableArrayListExtra<NameId>("param_selectable_list") ?: ArrayList()
        findViewById<android.view.View>(R.id.et_name).visibility = android.view.View.GONE
        val items = findViewById<LinearLayout>(R.id.ll_items)
        tags.forEach { tag ->
            items.addView(CheckBox(this).apply {
                text = tag.name
                isChecked = tag.isSelected
                // The tag object is changed in place, so the list handed back on Save already
                // holds every toggle.
                setOnCheckedChangeListener { _, checked -> tag.setIsSelected(checked) }
            })
        }
        findViewById<android.view.View>(R.id.btn_save).setOnClickListener {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("PARAM_ITEMS", tags))
            finish()
        }
    }
}

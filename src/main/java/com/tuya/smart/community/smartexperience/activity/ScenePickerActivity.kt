/*
 * Shared multiple-choice list screen for the scene pickers. onCreate sets up the toolbar, a Done
 * button and a ListView in multi-choice mode backed by items. Subclasses call show with their
 * rows, read the checks back with checked, and define result. Done returns that result as the
 * RESULT extra with RESULT_OK. The companion's request codes tell callers which picker answered.
 */
package com.tuya.smart.community.smartexperience.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import java.io.Serializable

import unnamed.BaseActivity
import unnamed.R

/**
 * A list of rows to check; Done returns result() as the extra RESULT.
 */
abstract class ScenePickerActivity : BaseActivity() {
    protected lateinit var list: ListView
    protected val items = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.community_smart_scene_picker)
        initToolbar()
        setDisplayHomeAsUpEnabled()
        setDisplayRightRedSave {
            setResult(RESULT_OK, Intent().putExtra(RESULT, result()))
            finish()
        }.setText(R.string.community_smart_scene_done)
        list = findViewById(R.id.lv_picker)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, items)
    }

    protected fun <T> show(rows: List<T>, text: (T) -> String, checked: (T) -> Boolean) {
        items.clear()
        items.addAll(rows.map(text))
        refresh()
        // Checks are set after refresh so that list position i matches row i of the new rows.
        rows.forEachIndexed { i, row -> list.setItemChecked(i, checked(row)) }
    }

    protected fun refresh() = (list.adapter as ArrayAdapter<*>).notifyDataSetChanged()

    /**
     * Keeps, in order, the rows whose list position is checked. rows must be the same list that
     * was given to show.
     */
    protected fun <T> checked(rows: List<T>) = rows.filterIndexedTo(ArrayList()) { i, _ -> list.isItemChecked(i) }

    protected abstract fun result(): Serializable

    companion object {
        const val RESULT = "result"
        const val CARS = 1
        const val ACTIONS = 2
        const val PERIOD = 3
    }
}

/*
 * Edits when a scene applies: on which weekdays, and either all day or from a start time to an end
 * time. onCreate fills the rows from the "time" extra. In it, loops holds one '0' or '1' character
 * per day, and a condType of 1 means a time range. Tapping a time row opens a 24-hour time picker.
 * result rebuilds the bean from the checks and the two times.
 */
package com.tuya.smart.community.smartexperience.activity

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle

import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean

import unnamed.R

/**
 * Rows 0-6 are the days from Sunday, row 7 "All day"; rows 8 and 9 pick the start and end of
 * the time range, which applies when "All day" is not checked.
 */
class SmartEffectiveTimeActivity : ScenePickerActivity() {
    private val times = arrayOf("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.community_smart_scene_period)
        val bean = intent.getSerializableExtra("time") as EffectiveTimeBean
        times[0] = bean.start
        times[1] = bean.end
        val rows = resources.getStringArray(R.array.community_smart_scene_days).toList() +
            listOf(getString(R.string.community_smart_scene_repeat_model_all_day), "", "")
        // For example, loops "0111110" with condType 1 checks rows 1 to 5 and leaves All day
        // unchecked.
        show(rows.indices.toList(), { rows[it] }, { it < 7 && bean.loops[it] == '1' || it == 7 && bean.condType != 1 })
        showTimes()
        list.setOnItemClickListener { _, _, position, _ ->
            if (position > 7) {
                val i = position - 8
                TimePickerDialog(this, { _, hour, minute ->
                    times[i] = "%02d:%02d".format(hour, minute)
                    list.setItemChecked(7, false)
                    showTimes()
                }, times[i].substring(0, 2).toInt(), times[i].substring(3).toInt(), true).show()
            }
            showTimes()
        }
    }

    private fun showTimes() {
        items[8] = getString(R.string.community_smart_scene_start) + " " + times[0]
        items[9] = getString(R.string.community_smart_scene_end) + " " + times[1]
        // The time rows mirror All day and are checked exactly when it is not. Because the click
        // listener always calls showTimes, tapping a time row directly leaves no lasting check
        // change.
        list.setItemChecked(8, !list.isItemChecked(7))
        list.setItemChecked(9, !list.isItemChecked(7))
        refresh()
    }

    /**
     * For example, Monday and Friday checked with All day off give loops "0100010" and condType 1.
     */
    override fun result() = EffectiveTimeBean((0..6).joinToString("") { if (list.isItemChecked(it)) "1" else "0" },
        if (list.isItemChecked(7)) 0 else 1, times[0], times[1])

    companion object {
        fun start(activity: Activity, bean: EffectiveTimeBean?) {
            activity.startActivityForResult(Intent(activity, SmartEffectiveTimeActivity::class.java).putExtra("time", bean), PERIOD)
        }
    }
}

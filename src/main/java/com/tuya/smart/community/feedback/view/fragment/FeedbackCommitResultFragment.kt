/*
 * Static confirmation page: it only inflates its layout without attaching it, leaving placement to
 * the fragment manager, and keeps no state or callbacks.
 */
package com.tuya.smart.community.feedback.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import unnamed.R

/**
 * The thanks shown once a feedback is submitted.
 */
class FeedbackCommitResultFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.feedback_fragment_commit_result, container, false)
}

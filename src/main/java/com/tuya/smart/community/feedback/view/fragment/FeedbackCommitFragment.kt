/*
 * Wires an add-picture button to ChoosePicManager and a submit button to FeedbackCommitPresenter
 * when the view is inflated. Every picked file is both remembered by absolute path and shown as a
 * thumbnail in the picture row, so the path list and the thumbnails grow in step. The presenter
 * answers through the IFeedbackCommitView callbacks: loading shown and hidden, then the commit
 * result. On success that result notifies the hosting activity; otherwise it toasts the returned
 * message.
 */
package com.tuya.smart.community.feedback.view.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager
import com.tuya.smart.community.feedback.listener.IFeedbackListener
import com.tuya.smart.community.feedback.view.IFeedbackCommitView

import java.io.File

import unnamed.DensityUtils
import unnamed.FeedbackCommitPresenter
import unnamed.LoadingDialogUtils
import unnamed.R
import unnamed.ToastUtils

/**
 * The feedback form: the text, pictures from the picture chooser, and submit.
 */
class FeedbackCommitFragment : Fragment(), IFeedbackCommitView {
    /**
     * Built when the fragment is constructed, with this fragment as its view, before any view
     * exists.
     */
    private val presenter = FeedbackCommitPresenter(this)
    /**
     * Absolute paths of picked pictures in pick order, handed unchanged to the presenter on submit
     * and never emptied here.
     */
    private val pictures = arrayListOf<String>()
    private lateinit var picManager: ChoosePicManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.feedback_fragment_commit, container, false).apply {
                val content = findViewById<EditText>(R.id.et_feedback_content)
                val pictureRow = findViewById<LinearLayout>(R.id.ll_feedback_pics)
                // Pictures are picked through the activity, which hands its results on to this fragment.
                picManager = ChoosePicManager(requireActivity())
                findViewById<View>(R.id.tv_feedback_add_pic).setOnClickListener {
                    picManager.choosePic(object : ChoosePicManager.ChoosePicResultListener {
                        override fun onPicChosen(f: File) {
                            pictures.add(f.absolutePath)
                            // 72dp converted to pixels for the current screen: at density 3 it
                            // gives 216 px, so the end margin below is 216 / 9 = 24 px.
                            val size = DensityUtils.dip2px(requireContext(), 72f)
                            // Inserted at childCount - 1, so whatever the layout put last in the
                            // row stays last; with one child there, the first thumbnail goes to
                            // index 0 and the next to index 1.
                            pictureRow.addView(ImageView(requireContext()).apply {
                                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 9 }
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                setImageBitmap(BitmapFactory.decodeFile(f.absolutePath))
                            }, pictureRow.childCount - 1)
                        }

                        // Backing out of the chooser, or a failed copy, leaves the form and the
                        // path list as they were.
                        override fun onChooseCanceled() {
                        }
                    })
                }
                findViewById<View>(R.id.tv_feedback_submit).setOnClickListener {
                    // isBlank treats whitespace-only text as empty, and the text sent is trimmed,
                    // so "  hi " goes out as "hi".
                    if (content.text.isBlank()) {
                        ToastUtils.showToast(requireContext(), R.string.feedback_content_empty)
                    } else {
                        presenter.submit(content.text.toString().trim(), pictures)
                    }
                }
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ChoosePicManager launched its request through the activity; without this hand-off the
        // picked picture never reaches the listener set above.
        picManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On success the hosting activity is cast to IFeedbackListener, so any activity showing this
     * form must implement it.
     */
    override fun showCommitResult(isSuccess: Boolean, errorCode: String, errorMessage: String) {
        if (isSuccess) {
            (requireActivity() as IFeedbackListener).onFeedbackCommitted()
        } else {
            ToastUtils.showToast(requireContext(), errorMessage)
        }
    }

    override fun showLoading() = LoadingDialogUtils.showLoading(requireContext())

    override fun hideLoading() = LoadingDialogUtils.dismissLoading()
}

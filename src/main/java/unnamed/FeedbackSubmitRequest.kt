package unnamed

/**
 * A feedback: its text and the paths of its pictures.
 */
class FeedbackSubmitRequest(val projectId: String, val roomId: String, val content: String, val images: List<String>)

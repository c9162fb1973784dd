package unnamed

/**
 * One page (from 1) of the user's feedback in a community.
 */
class FeedbackListRequest(val projectId: String, val roomId: String, val pageNo: Int, val pageSize: Int)

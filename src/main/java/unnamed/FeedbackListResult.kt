/*
 * One page of feedback records, with whether a further page exists.
 */
package unnamed

class FeedbackListResult {
    var list: List<FeedbackItem> = emptyList()
    var hasMore: Boolean = false
}

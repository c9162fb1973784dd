/*
 * A feedback record as the list binds it: gmtCreate is epoch milliseconds, and a null reply means
 * there is none yet.
 */
package unnamed

/**
 * One feedback of the user, with the property's reply once there is one.
 */
class FeedbackItem {
    var id: String? = null
    var content: String? = null
    var images: List<String> = emptyList()
    var gmtCreate: Long = 0
    var reply: String? = null
}

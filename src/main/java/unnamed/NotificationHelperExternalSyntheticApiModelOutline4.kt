/*
 * Object holding one static, argument-free method whose body does nothing.
 */
package unnamed

object NotificationHelperExternalSyntheticApiModelOutline4 {
    @JvmStatic
    fun m() {
    }
}

/*
 * Disables the user's push subscription, if any, then switches to a new user.
 */
package unnamed

object UserSwitchUtils {
    @JvmStatic
    fun switchUserIv(userManager: UserManager, pushSubscriptions: PushSubscriptionMap, user: User, shouldReplaceCurrent: Boolean): Boolean {
        // Nothing changes and false is returned unless replacement is requested.
        if (!shouldReplaceCurrent) return false

        val pushSubscriptionId = user.pushSubscriptionId
        if (pushSubscriptionId !== null) {
            pushSubscriptions[pushSubscriptionId]?.isDisabledInternally = true
        }

        userManager.createAndSwitchToNewUser(true)
        return true
    }
}

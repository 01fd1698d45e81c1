/*
 * Supplies the base class with a push-type subscription whose id and address are empty strings and
 * which is not opted in.
 */
package unnamed

class FakePushSubscriptionProvider() : SubscriptionBase(createFakePushSub()) {

    companion object {
        fun createFakePushSub(): PushSubscription {
            return PushSubscription().apply {
                id = ""
                type = SubscriptionType.PUSH
                optedIn = false
                address = ""
            }
        }
    }
}

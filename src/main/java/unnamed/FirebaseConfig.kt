/*
 * Holds an optional project ID, app ID and API key, each defaulting to null.
 */
package unnamed

class FirebaseConfig(
    val projectId: String? = null,
    val appId: String? = null,
    val apiKey: String? = null,
)

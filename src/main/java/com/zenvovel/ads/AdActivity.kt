package com.zenvovel.ads

import android.app.Activity

/**
 * Base of the activities the SDK's full-screen ads are shown in; they are started with the
 * "adResponse" and "identifier" extras (AdIntentFactory).
 */
abstract class AdActivity : Activity()

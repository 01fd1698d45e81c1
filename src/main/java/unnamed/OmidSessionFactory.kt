package unnamed

import android.view.View
import android.webkit.WebView
import com.iab.omid.library.chartboost.adsession.AdEvents
import com.iab.omid.library.chartboost.adsession.AdSession
import com.iab.omid.library.chartboost.adsession.AdSessionConfiguration
import com.iab.omid.library.chartboost.adsession.AdSessionContext
import com.iab.omid.library.chartboost.adsession.CreativeType
import com.iab.omid.library.chartboost.adsession.ImpressionType
import com.iab.omid.library.chartboost.adsession.Owner
import com.iab.omid.library.chartboost.adsession.VerificationScriptResource
import com.iab.omid.library.chartboost.adsession.media.MediaEvents

class OmidSessionFactory : OmidSessionCreator {

    /**
     * Creates an AdSession for video content.
     *
     * @param omidAdSession data used to create the session.
     * @param videoView view belonging to the video ad.
     * @param verificationScriptResources verification scripts for the session.
     */
    override fun createVideoSession(
        omidAdSession: OmidSessionParams,
        videoView: View,
        verificationScriptResources: Set<VerificationScript>
    ): VideoSessionTracker {
        // Video uses Owner.NATIVE as the last owner argument; the result is null when no
        // verification resources are usable.
        val adSession = createNativeSession(
            omidAdSession,
            CreativeType.VIDEO,
            verificationScriptResources,
            Owner.NATIVE
        )
        // Both event objects are bound to this session and handed to the tracker ready-made.
        val adEvents = AdEvents.createAdEvents(adSession)
        val mediaEvents = MediaEvents.createMediaEvents(adSession)
        return OmidVideoSessionTracker(
            omidAdSession,
            adSession,
            adEvents,
            mediaEvents,
            videoView
        )
    }

    /**
     * Creates an AdSession for HTML display content.
     *
     * @param omidAdSession data used to create the session.
     * @param webView on which the session will run.
     */
    override fun createHtmlDisplaySession(omidAdSession: OmidSessionParams, webView: WebView): HtmlSessionTracker {
        // Arguments are impression owner NATIVE and media-events owner NONE, so no MediaEvents are
        // created for HTML; verification scripts are not isolated.
        val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
            CreativeType.HTML_DISPLAY,
            ImpressionType.BEGIN_TO_RENDER,
            Owner.NATIVE,
            Owner.NONE,
            false
        )
        val adSessionContext = AdSessionContext.createHtmlAdSessionContext(
            omidAdSession.partner,
            webView,
            "",
            ""
        )
        val adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext)
        val adEvents = AdEvents.createAdEvents(adSession)
        // Unlike the video path, no verification resources are required here.
        return OmidHtmlSessionTracker(
            omidAdSession,
            adSession,
            adEvents,
            webView
        )
    }

    /**
     * Creates a native AdSession.
     * @param omidAdSession data used to create the session.
     * @param creativeType creative type of the content.
     * @param verificationScriptResources set of [VerificationScript].
     * @param impressionOwner impression owner of the content.
     * @return the AdSession, or null when there are no verification resources.
     */
    fun createNativeSession(
        omidAdSession: OmidSessionParams,
        creativeType: CreativeType,
        verificationScriptResources: Set<VerificationScript>,
        impressionOwner: Owner
    ): AdSession? {
        val verificationList = toVerificationResources(verificationScriptResources)
        // With no resources, no session is built; if Checks.fail returns, the caller gets null.
        if (verificationList.isEmpty()) {
            val message = STRING_VERIFICATION_SCRIPT_RESOURCES_EMPTY
            Checks.fail(message)
            return null
        }
        // Owner.NATIVE fills the impression-owner slot, and the impressionOwner argument fills the
        // media-events-owner slot.
        val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
            creativeType,
            ImpressionType.BEGIN_TO_RENDER,
            Owner.NATIVE,
            impressionOwner,
            false
        )
        // The OMID service script comes from omidAdSession.omidJs, alongside the converted
        // verification list.
        val adSessionContext = AdSessionContext.createNativeAdSessionContext(
            omidAdSession.partner,
            omidAdSession.omidJs,
            verificationList,
            "",
            ""
        )
        return AdSession.createAdSession(adSessionConfiguration, adSessionContext)
    }

    /**
     * Produces one resource per input entry in set iteration order; an empty set gives an empty
     * list.
     */
    fun toVerificationResources(resources: Set<VerificationScript>): MutableList<VerificationScriptResource> {
        val verificationList = mutableListOf<VerificationScriptResource>()
        resources.forEach { verificationResource ->
            if (verificationResource.vendorKey.isNullOrEmpty() || verificationResource.verificationParameters.isNullOrEmpty()) {
                verificationList += VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                    verificationResource.resourceUrl
                )

            } else {
                verificationList += VerificationScriptResource.createVerificationScriptResourceWithParameters(
                    verificationResource.vendorKey,
                    verificationResource.resourceUrl,
                    verificationResource.verificationParameters
                )
            }
        }
        return verificationList
    }

    companion object {
        private const val STRING_VERIFICATION_SCRIPT_RESOURCES_EMPTY = "verificationScriptResources is empty"
    }
}

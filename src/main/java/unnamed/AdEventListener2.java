/*
 * Declares eighteen void callbacks with no default bodies, so every implementer must define all of
 * them; they report ad events, requests, data results and failures.
 */
package unnamed;

public interface AdEventListener2 {
   void onAdLoaded();

   void onAdShown();

   void onAdClicked();

   void onAdDismissed();

   void onAdFailed(AdError error);

   void onAction(ActionEvent event);

   /**
    * Receives the request together with its response, so an implementer can match the two without
    * keeping its own state.
    */
   void onRequest(AdRequest request, AdResponse response);

   void onRequestStarted(AdRequest request);

   void onLoadFailed(AdError error);

   void onAdClosed();

   void onAdOpened();

   void onAdLeftApplication();

   void onAdImpression();

   void onData(AdData data);

   void onDataReady(AdData data);

   void onDataResponse(AdData data, AdResponse response);

   void onDataFailed(AdData data);

   void onResult(ResultEvent event);
}

/*
 * Turns each card-scan callback of lu2 into a fixed event name and passes that name to
 * reportEvent. The scanner type and error arguments are not forwarded, so events carry only their
 * names.
 */
package unnamed;

public final class CardScanLogger implements lu2 {

    /**
     * Shared instance: the class holds no state, so one object serves every caller.
     */
    public static final CardScanLogger INSTANCE = new CardScanLogger();

    @Override
    public void r(){
        reportEvent("onCardScanButtonShown");
    }

    @Override
    public void k(String scannerType){
        reportEvent("onCardScanStarted");
    }

    @Override
    public void m(String scannerType){
        reportEvent("onCardScanSucceeded");
    }

    @Override
    public void E(String scannerType){
        reportEvent("onCardScanCancelled");
    }

    @Override
    public void B(String scannerType, Throwable error){
        reportEvent("onCardScanFailed");
    }

    @Override
    public void H(String scannerType){
        reportEvent("onCardScanApiCheckSucceeded");
    }

    @Override
    public void l(String scannerType, Throwable error){
        reportEvent("onCardScanApiCheckFailed");
    }

    public final void reportEvent(final String eventShortName) {

    }
}

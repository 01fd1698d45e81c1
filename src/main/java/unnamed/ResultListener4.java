/*
 * Callback contract: implementations receive one Result through onResult.
 */
package unnamed;

public interface ResultListener4 {
    void onResult(Result result);
}

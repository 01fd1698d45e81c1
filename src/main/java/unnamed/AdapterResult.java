package unnamed;

/** What AdapterModule provides from its two providers. */
public final class AdapterResult {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;

    public AdapterResult(javax.inject.Provider first, javax.inject.Provider second) {
        this.first = first;
        this.second = second;
    }
}

package unnamed;

import javax.inject.Inject;

/** The reels repository's local store; no caller reads or writes it yet, so it has no members. */
public class ResultValue {
    @Inject
    public ResultValue() {
    }
}

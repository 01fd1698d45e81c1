package unnamed;

import javax.inject.Inject;

/** Maps API answers for the reels repository; no caller maps through it yet, so it has no members. */
public class ApiMapper {
    @Inject
    public ApiMapper() {
    }
}

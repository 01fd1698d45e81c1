// Stand-in for BidMachine's internal VAST error (not served) that VastAdListener's onRenderCompleted carries (type only).
package unnamed;

public class RenderInfo {
}

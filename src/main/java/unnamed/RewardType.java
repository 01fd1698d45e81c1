/*
 * Two-value flag telling rewarded and non-rewarded cases apart.
 */
package unnamed;

public enum RewardType {
    NonRewarded,
    Rewarded
}

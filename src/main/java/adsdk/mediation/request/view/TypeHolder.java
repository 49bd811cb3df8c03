package adsdk.mediation.request.view;

/**
 * The reward that a rewarded ad hands to its listener once the user has earned it. It carries
 * nothing more: receiving it is the reward.
 */
public final class TypeHolder {
}

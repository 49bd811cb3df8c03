package app.ads.leave.contract;

/**
 * The contract of the H5 page screen (app.ads.leave.H5PageFragment); nothing in the tree calls the
 * page through it.
 */
public interface H5PageContract {
}

package app.crop;

import noncommercial.camerax.R;

/**
 * Layout resource ids of the camerax screens.
 */
public final class LayoutIds {
    public static final int nc_camerax_fragment_graffiti = R.layout.nc_camerax_fragment_graffiti;

    private LayoutIds() {
    }
}

/*
 * Reads two settings from "hulk_b_e_c.prop" through AssetHelper, using the i_ key when kind is 1
 * and the n_ key for any other kind.
 */
package app.ui.loader;

import android.text.TextUtils;

import app.settings.store.AssetHelper;

public class ConfigReader {

	public static int getLimit(int kind) {
		String v = AssetHelper.getString(
				"hulk_b_e_c.prop",
				kind == 1 ? "i_e_i_k": "n_e_i_k",
				"0"
		);
		int ret = 0;
		try {
			ret = Integer.parseInt(v);
		} catch (NumberFormatException ex) {
		}
		// Unparsable values give 0, and for kind 0 anything above 2 is also reset to 0.
		if (kind == 0 && ret > 2) {
			ret = 0;
		}
		return ret;
	}

	public static String[] getPackages(int kind) {
		String v = AssetHelper.getString(
				"hulk_b_e_c.prop",
				 kind == 1 ? "i_e_e_pid" : "n_e_e_pid",
				""
		);
		// An unset or empty value gives null rather than an empty array.
		if (TextUtils.isEmpty(v)) {
			return null;
		}
		return v.split(";");
	}

}

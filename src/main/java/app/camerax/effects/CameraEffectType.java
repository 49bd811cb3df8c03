package app.camerax.effects;

/**
 * Kinds of camera effect in the catalogue of CameraEffects, in catalogue order.
 */
public enum CameraEffectType {
	NORMAL,
	I_1977,
	I_AMARO,
	I_BRANNAN,
	I_EARLYBIRD,
	I_HEFE,
	I_HUDSON,
	I_INKWELL,
	I_LOMO,
	I_LORDKELVIN,
	I_NASHVILLE,
	I_SIERRA,
	I_SUTRO,
	I_TOASTER,
	I_VALENCIA,
	I_WALDEN,
	I_XPROII
}

/*
 * Groups four attribute identifiers as int constants, which Java inlines at compile time.
 */
package ads.ids;

public final class AttrIds {

	public static final int cut_filter_array = 0x7F030001;
	public static final int fontName = 0x7F030004;
	public static final int font_txt_color = 0x7F030005;
	public static final int weather_condition = 0x7F030012;
}

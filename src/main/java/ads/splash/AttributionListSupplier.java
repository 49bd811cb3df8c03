/*
 * Supplies the empty ArrayList that backs AttributionInfo's listener list. The lazy holder calls
 * it once, so all queries share that list.
 */
package ads.splash;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttributionListSupplier extends Lambda<List<Function1<? super AttributionInfo.Attribution, ? extends Unit>>>
		implements Function0<List<Function1<? super AttributionInfo.Attribution, ? extends Unit>>> {

	public static final AttributionListSupplier instance = new AttributionListSupplier();

	@Override
	public final List invoke() {
		return new ArrayList();
	}

	public AttributionListSupplier() {
		// Arity 0 matches the Function0 it implements.
		super(0);
	}
}

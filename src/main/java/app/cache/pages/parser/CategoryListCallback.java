/*
 * Relays the result of an ApiRequest for a category list to a DataLoader.Companion, and on failure
 * also calls DataLoader.setTimestamp with -1 on the owning loader after passing the error on.
 */
package app.cache.pages.parser;

import java.util.List;

import app.net3.ApiRequest;
import app.cache.pages.store.parser.DataLoader;
import app.book.model.CategoryInfo;
import app.common.util.StringDecoder;

import app.core.util.Preconditions2;

public final class CategoryListCallback implements ApiRequest.Callback2 {
	public final DataLoader.Companion<List<CategoryInfo>> callback;

	public final DataLoader loader;

	public CategoryListCallback(final DataLoader.Companion<List<CategoryInfo>> callback, final DataLoader loader) {
		this.callback = callback;
		this.loader = loader;
	}

	public void onSuccess(final List<CategoryInfo> info) {
		Preconditions2.checkNotNullParameter(info, StringDecoder.decode("BQtNNA=="));
		this.callback.onLoaded(info);
	}

	@Override
	public void onFail(final int n, final String s) {
		this.callback.onFail(n, s);
		DataLoader.setTimestamp(this.loader, -1L);
	}

	@Override
	public void onSuccess(Object list) {
		onSuccess((List) list);
	}
}

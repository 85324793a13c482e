/*
 * Supplies Content by forwarding every get call to one delegate built in the constructor: a new
 * ContentFactory wrapped in a FactoryProvider and then passed through Memoizer.memoize.
 */
package app.data2;

import util.Memoizer;

public final class ContentRepository implements Provider<Content> {
	public static final ContentRepository INSTANCE = new ContentRepository();

	public final Provider<Content> delegate;

	public ContentRepository() {
		ContentFactory factory = new ContentFactory();
		FactoryProvider<Content> factoryProvider = new FactoryProvider<>(factory);
		this.delegate = Memoizer.memoize(factoryProvider);
	}

	@Override
	public final Content get() {
		return delegate.get();
	}
}

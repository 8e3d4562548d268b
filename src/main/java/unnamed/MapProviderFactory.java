/*
 * Factory whose value is a map from keys to value providers, assembled through a builder and
 * returned by get as the provider map from getProviders, without resolving any provider.
 */
package unnamed;

import java.util.Map;

public final class MapProviderFactory<K, V> extends MapFactory<K, V, ValueProvider<V>>
{
	private MapProviderFactory(final Map<K, ValueProvider<V>> map) {
		super(map);
	}
	
	public static <K, V> Builder<K, V> builder(final int n) {
		return new Builder<K, V>(n);
	}
	
	@Override
	public Map<K, ValueProvider<V>> get() {
		return this.getProviders();
	}
	
	public static final class Builder<K, V> extends MapFactory.Builder<K, V, ValueProvider<V>>
	{
		private Builder(final int n) {
			super(n);
		}
		
		/**
		 * Hands the builder's accumulated providers to the new factory.
		 */
		public MapProviderFactory<K, V> build() {
			return new MapProviderFactory<K, V>(this.providers);
		}
		
		public Builder<K, V> put(final K k, final ValueProvider<V> valueProvider) {
			// Returns this so that several put calls can be chained before build.
			super.putEntry(k, valueProvider);
			return this;
		}
    }
}

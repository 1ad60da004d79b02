/*
 * Caches compiled regex patterns by source string in a bounded LRU map and compiles only on a
 * miss. The lookup and the put take the lock separately, so concurrent misses for one string may
 * each compile it, and the last put wins.
 */
package cache;

import java.util.regex.Pattern;

public final class PatternCache {
    public final BoundedCache<String, Pattern> cache = new BoundedCache<>();

    public final Pattern getPattern(String str) {
        BoundedCache<String, Pattern> boundedCache = this.cache;
        Object cached = null;
        synchronized (boundedCache) {
            Object value = boundedCache.map.get(str);
            if (value != null) {
                cached = value;
            }
        }
        Pattern pattern = (Pattern) cached;
        if (pattern != null) {
            return pattern;
        }
        Pattern compiled = Pattern.compile(str);
        BoundedCache<String, Pattern> boundedCache2 = this.cache;
        synchronized (boundedCache2) {
            boundedCache2.map.put(str, compiled);
        }
        return compiled;
    }

    public static final class BoundedCache<K, V> {
        public final int maxSize = 100;
        /**
         * The map is access-ordered, so each hit refreshes an entry; storing a 101st distinct
         * pattern evicts the least recently used one.
         */
        public final LruMap map = new LruMap(this, 134);

        public BoundedCache() {
        }
    }
}

package cache;

import java.util.LinkedHashMap;
import java.util.Map;

// Access-ordered map that evicts its eldest entry once the owning cache's maxSize is exceeded.
public final class LruMap extends LinkedHashMap<Object, Object> {
    public final PatternCache.BoundedCache cache;

    public LruMap(PatternCache.BoundedCache boundedCache, int initialCapacity) {
        // The true flag makes iteration order follow access, so gets refresh an entry and eviction
        // drops the least recently used one.
        super(initialCapacity, 0.75f, true);
        this.cache = boundedCache;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> entry) {
        // Runs after each put; at most one entry is evicted, so the size stays at maxSize, here
        // 100.
        return size() > this.cache.maxSize;
    }
}

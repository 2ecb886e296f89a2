/*
 * Resolves layout ids, view tags and BR ids to data-binding results by asking a chain of mappers
 * in turn and returning the first non-empty answer. The chain is built lazily on the first lookup.
 * It starts with a DataBinderMapperImpl instance and then takes each mapper's
 * collectDependencies() depth first, skipping any class already seen. Only an instance of exactly
 * this class delegates. Subclasses see an empty chain, so a lookup a subclass does not override
 * answers null or 0 instead of calling back into itself.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The class library 1.3.1's DataBindingUtil creates with {@code new DataBinderMapper()} (the old
 * compiler generated it into the app). Created directly it acts as the merged mapper: it asks
 * com.belbevan.DataBinderMapperImpl and, transitively, its collectDependencies() in turn.
 * Subclasses (the checked-in mappers) override the lookups.
 */
public class DataBinderMapper {
    /** Read by 1.3.1's ViewDataBinding (USE_TAG_ID = TARGET_MIN_SDK >= 14); the app's minSdkVersion. */
    static final int TARGET_MIN_SDK = 16;

    /**
     * Cached chain: null until the first lookup, then built once inside the synchronized mappers()
     * and reused.
     */
    private List<DataBinderMapper> mMappers;

    public DataBinderMapper() {
    }

    /**
     * Synchronized so that two threads making the first lookup at the same time build and store
     * only one list.
     */
    private synchronized List<DataBinderMapper> mappers() {
        // Subclass instances get an empty chain, so the inherited lookup loops run zero times for
        // them and end in null or 0.
        if (getClass() != DataBinderMapper.class) {
            return Collections.emptyList();
        }
        if (mMappers == null) {
            List<DataBinderMapper> all = new ArrayList<DataBinderMapper>();
            add(new com.belbevan.DataBinderMapperImpl(), all, new HashSet<Class<?>>());
            mMappers = all;
        }
        return mMappers;
    }

    /**
     * Depth first and pre-order, so a mapper comes before its own dependencies and its answers
     * win. Duplicates are found by class, not instance: if A depends on B and C, and both depend
     * on D, the order is A, B, D, and the second D is skipped.
     */
    private static void add(DataBinderMapper mapper, List<DataBinderMapper> all, Set<Class<?>> seen) {
        // Set.add returns false for a class already present, which also ends cycles between
        // mappers.
        if (!seen.add(mapper.getClass())) {
            return;
        }
        all.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency, all, seen);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int result = mapper.getLayoutId(tag);
            // For layout ids, 0 means "not found", so a mapper answering 0 is passed over like a
            // null answer elsewhere.
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * The base lists no dependencies; a subclass returns the mappers to consult after itself.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

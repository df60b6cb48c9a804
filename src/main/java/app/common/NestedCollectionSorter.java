/*
 * Sorts lists in place, either by a key taken from each item or by how many items sit at the end
 * of a chain of nested collections. countNestedItems applies the first extractor and then flattens
 * through each further level with flatMapCollection; a null collection anywhere yields a null
 * count. Null keys and counts are placed by nullsFirst or nullsLast comparators before any
 * reversal.
 */
package app.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public class NestedCollectionSorter {

    // 获取嵌套数量统计（支持多层嵌套）
    public static <T, C> Integer countNestedItems(T item,
                                                  Function<T, ? extends Collection<C>> firstLevelExtractor,
                                                  Function<C, ? extends Collection<?>>[] subsequentLevels)
    {
        // Take an item with 2 orders of 3 lines each and one further level: the first call gives 2
        // orders, flattening gives 6 lines, and the result is 6. With no further levels, the first
        // collection's size is returned.
        Collection<?> current = firstLevelExtractor.apply(item);
        for (Function<C, ? extends Collection<?>> level : subsequentLevels) {
            current = flatMapCollection(current, level);
            if (current == null) return null;
        }
        return current != null ? current.size() : null;
    }

    // 空安全比较
    public static Comparator<Integer> nullOrderComparator(boolean orderByNull) {
        return orderByNull
                ? Comparator.nullsFirst(Comparator.naturalOrder())
                : Comparator.nullsLast(Comparator.naturalOrder());
    }

    // 辅助方法：展平集合
    public static <C> Collection<?> flatMapCollection(Collection<?> source,
                                                      Function<C, ? extends Collection<?>> mapper)
    {
        if (source == null) return null;
        List<Object> result = new ArrayList<>();
        for (Object element : source) {
            @SuppressWarnings("unchecked")
            Collection<?> mapped = mapper.apply((C) element);
            // A mapper returning null for one element adds nothing, while a null source makes the
            // whole count null.
            if (mapped != null) {
                result.addAll(mapped);
            }
        }
        return result;
    }

    public static <T, U extends Comparable<? super U>> void sortByKey(
            List<T> list,
            Function<? super T, ? extends U> keyExtractor,
            boolean ascendingOrder,
            boolean nullsFirst)
    {
        if (list == null || list.size() < 2) return;

        Comparator<T> nullSafeComparator = nullsFirst
                ? Comparator.comparing(keyExtractor, Comparator.nullsFirst(Comparator.naturalOrder()))
                : Comparator.comparing(keyExtractor, Comparator.nullsLast(Comparator.naturalOrder()));

        // reversed() flips the null placement too. So a descending sort with nullsFirst false, as
        // sortDescending uses, puts null keys at the front.
        Comparator<T> finalComparator = ascendingOrder
                ? nullSafeComparator
                : nullSafeComparator.reversed();

        // The sort is stable, so items with equal keys keep their order; the list must be
        // modifiable.
        Collections.sort(list, finalComparator);
    }

    // 通用嵌套数量排序（支持多层级）
    @SafeVarargs
    public static <T, C> void sortByNestedCount(
            List<T> list,
            boolean ascendingOrder,
            boolean orderByNull,
            Function<T, ? extends Collection<C>> firstLevelExtractor,
            Function<C, ? extends Collection<?>>... subsequentLevels)
    {
        if (list == null || list.isEmpty()) return;

        Comparator<T> comparator = Comparator.comparing(
                item -> countNestedItems(item, firstLevelExtractor, subsequentLevels),
                nullOrderComparator(orderByNull)
        );

        // Both counts are recomputed on every comparison. A descending sort with orderByNull false
        // puts null counts first, as in sortByKey.
        list.sort(ascendingOrder ? comparator : comparator.reversed());
    }

    public static <T, U extends Comparable<? super U>> void sortAscending(
            List<T> list,
            Function<? super T, ? extends U> keyExtractor)
    {
        sortByKey(list, keyExtractor, true, false);
    }

    public static <T, U extends Comparable<? super U>> void sortDescending(
            List<T> list,
            Function<? super T, ? extends U> keyExtractor)
    {
        sortByKey(list, keyExtractor, false, false);
    }
}

/*
 * Exercises NestedCollectionSorter on a small Plan type whose steps each hold a list of line
 * names. Sorting by a key puts null keys last in ascending order, and descending order reverses
 * the whole list, nulls included. countNestedItems sums the sizes of every inner list reached
 * through the given functions, counting a null step as nothing. sortByNestedCount orders plans by
 * that sum in either direction.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class NestedCollectionSorterTest {

    /** A plan of steps, each step holding the lines it rides (as a route plan does). */
    static class Plan {
        final String name;
        final Integer minutes;
        /**
         * Outer list holds one entry per step and each entry lists that step's lines; an entry may
         * be null.
         */
        final List<List<String>> steps;

        Plan(String name, Integer minutes, List<List<String>> steps) {
            this.name = name;
            this.minutes = minutes;
            this.steps = steps;
        }
    }

    private static List<String> names(List<Plan> plans) {
        List<String> out = new ArrayList<>();
        for (Plan p : plans) out.add(p.name);
        return out;
    }

    @Test
    public void ascendingByKeyPutsNullsLastAndDescendingReversesThem() {
        // Keys are 30, null and 10: ascending gives a(10), b(30), then n(null); descending gives
        // n, b, a.
        List<Plan> plans = new ArrayList<>(Arrays.asList(
                new Plan("b", 30, null), new Plan("n", null, null), new Plan("a", 10, null)));
        NestedCollectionSorter.sortAscending(plans, p -> p.minutes);
        assertEquals(Arrays.asList("a", "b", "n"), names(plans));
        NestedCollectionSorter.sortDescending(plans, p -> p.minutes);
        assertEquals(Arrays.asList("n", "b", "a"), names(plans));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nestedCountSumsTheLinesOfEveryStep() {
        Plan two = new Plan("two", 0, Arrays.asList(Arrays.asList("7路"), Arrays.asList("4路")));
        Plan seven = new Plan("seven", 0, Arrays.asList(Arrays.asList("1", "2", "3"), Arrays.asList("4", "5", "6", "7")));
        // One step with one line and one null step, so its count is 1.
        Plan one = new Plan("one", 0, Arrays.asList(Arrays.asList("15路"), null));
        // Each step is already its own list of lines, so the last function passes it through
        // unchanged.
        Function<List<String>, List<String>> lines = step -> step;
        // Three lines plus four lines gives 7.
        assertEquals(Integer.valueOf(7), NestedCollectionSorter.countNestedItems(seven, p -> p.steps, new Function[]{lines}));

        List<Plan> plans = new ArrayList<>(Arrays.asList(seven, two, one));
        // Counts are one=1, two=2 and seven=7, so true sorts them from the fewest lines to the
        // most, and false below reverses that order.
        NestedCollectionSorter.sortByNestedCount(plans, true, false, p -> p.steps, lines);
        assertEquals(Arrays.asList("one", "two", "seven"), names(plans));
        NestedCollectionSorter.sortByNestedCount(plans, false, false, p -> p.steps, lines);
        assertEquals(Arrays.asList("seven", "two", "one"), names(plans));
    }
}

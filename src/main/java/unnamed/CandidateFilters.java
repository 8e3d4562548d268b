/*
 * Builds ItemTransformer objects that narrow or reorder a list of Dimensions candidates. The size
 * and aspect-ratio factories wrap a Matcher2 in a PredicateFilter, which copies matching entries
 * into a new list. chain feeds each transformer's output into the next, while firstMatch runs each
 * transformer on the same input and keeps the first non-empty result. The sort transformers
 * reorder the list they receive instead of copying it, so a sort placed first in a chain reorders
 * the caller's own list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents built in chained filters, see {@link ItemTransformer}
 */
public class CandidateFilters {
    /**
     * Keeps the entries the matcher accepts, in input order, in a new list; the input is left
     * untouched, and an input with no matches gives an empty list.
     */
    private static class PredicateFilter implements ItemTransformer {
        private Matcher2 matcher;

        private PredicateFilter(Matcher2 matcher) {
            this.matcher = matcher;
        }

        @Override
        public List<Dimensions> transform(List<Dimensions> input) {
            List<Dimensions> output = new ArrayList<>();
            for (Dimensions candidate : input) {
                if (matcher.matches(candidate)) {
                    output.add(candidate);
                }
            }
            return output;
        }
    }

    public interface Matcher2 {
        boolean matches(Dimensions candidate);
    }

    private static class ChainFilter implements ItemTransformer {
        private ItemTransformer[] filters;

        private ChainFilter(ItemTransformer... filters) {
            this.filters = filters;
        }

        @Override
        public List<Dimensions> transform(List<Dimensions> input) {
            // Starts from the caller's list object, so a chain with zero filters returns that same
            // list rather than a copy.
            List<Dimensions> output = input;
            for (ItemTransformer filter : filters) {
                output = filter.transform(output);
            }
            return output;
        }
    }

    private static class FirstMatchFilter implements ItemTransformer {
        private ItemTransformer[] filters;

        private FirstMatchFilter(ItemTransformer... filters) {
            this.filters = filters;
        }

        @Override
        public List<Dimensions> transform(List<Dimensions> input) {
            // Stays null only when there are no filters, and the return turns that case into a new
            // empty list.
            List<Dimensions> output = null;
            for (ItemTransformer filter : filters) {
                // Every filter gets the original input, not the previous filter's output, which is
                // what separates this class from ChainFilter.
                output = filter.transform(input);
                // If every filter yields an empty list, the loop ends and the last filter's empty
                // result is returned.
                if (!output.isEmpty()) {
                    break;
                }
            }
            return output != null ? output : new ArrayList<>();
        }
    }

    public static ItemTransformer maxArea(int max) {
        return filterBy(new Matcher2() {
            @Override
            public boolean matches(Dimensions candidate) {
                // Inclusive bound on width times height: a 640x480 candidate has area 307200, so
                // it passes maxArea(307200) and fails maxArea(307199).
                return candidate.getHeight() * candidate.getWidth() <= max;
            }
        });
    }

    public static ItemTransformer maxHeight(int max) {
        return filterBy(new Matcher2() {
            @Override
            public boolean matches(Dimensions candidate) {
                return candidate.getHeight() <= max;
            }
        });
    }

    public static ItemTransformer maxWidth(int max) {
        return filterBy(new Matcher2() {
            @Override
            public boolean matches(Dimensions candidate) {
                return candidate.getWidth() <= max;
            }
        });
    }

    /**
     * Despite the parameter name, this is an inclusive lower bound on width times height.
     */
    public static ItemTransformer minArea(int max) {
        return filterBy(new Matcher2() {
            @Override
            public boolean matches(Dimensions candidate) {
                return candidate.getHeight() * candidate.getWidth() >= max;
            }
        });
    }

    public static ItemTransformer minHeight(int max) {
        return filterBy(new Matcher2() {
            @Override
            public boolean matches(Dimensions candidate) {
                return candidate.getHeight() >= max;
            }
        });
    }

    public static ItemTransformer minWidth(int max) {
        return filterBy(new Matcher2() {
            @Override
            public boolean matches(Dimensions candidate) {
                return candidate.getWidth() >= max;
            }
        });
    }

    /**
     * Returns dimensions whose aspect ratio lies within the given error of the given AspectRatio.
     */
    public static ItemTransformer aroundValue(AspectRatio aspectRatio, float maxError) {
        // The target ratio is computed once, when the transformer is built, and not for each
        // candidate.
        final float ratio = aspectRatio.getRatio();
        return filterBy(new Matcher2() {
            @Override
            public boolean matches(Dimensions candidate) {
                AspectRatio localAspectRatio = AspectRatio.of(candidate.getWidth(), candidate.getHeight());
                float current = localAspectRatio.getRatio();
                // Closed range around the target: with a target ratio of 1.5 and maxError 0.1,
                // candidate ratios from about 1.4 to 1.6 pass, both ends included.
                return current >= ratio - maxError && current <= ratio + maxError;
            }
        });
    }

    /**
     * Sorts available dimensions in ascending order.
     */
    public static ItemTransformer sortAscending() {
        return new ItemTransformer() {
            @Override
            public List<Dimensions> transform(List<Dimensions> list) {
                // Sorts the given list in place by the natural ordering of Dimensions and returns
                // that same object, so the caller's list changes.
                Collections.sort(list);
                return list;
            }
        };
    }

    /**
     * Sorts available dimensions in descending order.
     */
    public static ItemTransformer sortDescending() {
        return new ItemTransformer() {
            @Override
            public List<Dimensions> transform(List<Dimensions> list) {
                // Sorts ascending and then reverses to get descending order; like sortAscending,
                // it reorders the list that was passed in.
                Collections.sort(list);
                Collections.reverse(list);
                return list;
            }
        };
    }

    /**
     * Returns the results of the first filter that produced non empty results
     */
    public static ItemTransformer firstMatch(ItemTransformer... filters) {
        return new FirstMatchFilter(filters);
    }

    public static ItemTransformer chain(ItemTransformer... filters) {
        return new ChainFilter(filters);
    }

    /**
     * Wraps any Matcher2 as a PredicateFilter, which is what every size and ratio factory above
     * returns.
     */
    public static ItemTransformer filterBy(Matcher2 matcher) {
        return new PredicateFilter(matcher);
    }

}

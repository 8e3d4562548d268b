/*
 * Builds every candidate parameter set for one constructor from per-position alternatives. Callers
 * add each ParameterData under its argument index, and build() then forms the cartesian product of
 * those groups. The recursive expansion writes the product into a column-per-position matrix,
 * where row i across all columns is one combination. Each row then becomes a ParameterSet, and a
 * repeated key within a row aborts with a ConstructorException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.core.ConstructorException;

class ConstructorParameterCombiner {
    /**
     * Index k holds every alternative seen for constructor argument k; a gap left by addParameter
     * becomes an empty group.
     */
    private final ParameterMatrix parameterGroups = new ParameterMatrix();
    private final Constructor constructor;

    public ConstructorParameterCombiner(Constructor constructor) {
        this.constructor = constructor;
    }

    private List<ParameterSet> combineParameters(ParameterMatrix matrix) throws Exception {
        List candidateParameterSet = null;
        // With no groups at all, only a constructor declaring zero arguments passes
        // hasAllParameters, so a one-argument constructor here yields an empty list.
        if(this.parameterGroups.isEmpty()) {
            candidateParameterSet = this.createSingleCandidate();
        } else {
            this.expandFrom(matrix, 0);
            candidateParameterSet = this.createCandidates(matrix);
        }

        return (List)candidateParameterSet;
    }

    /**
     * Walks the groups depth-first, copying the prefix at each level so sibling branches never
     * share a list. Example: groups [a1,a2] and [b1] give prefixes [a1] and [a2], and the last
     * level turns them into matrix columns [a1,a2] and [b1,b1]. An empty middle group ends its
     * branch with no rows.
     */
    private void expandCombinations(ParameterMatrix matrix, ParameterGroup parameterList, int depth) {
        ParameterGroup group = this.parameterGroups.get(depth);
        int groupCount = this.parameterGroups.groupCount() - 1;
        int size = group.size();
        if(groupCount > depth) {
            for(int i = 0; i < size; ++i) {
                ParameterGroup list = new ParameterGroup(parameterList);
                if(parameterList != null) {
                    list.add(group.get(i));
                    this.expandCombinations(matrix, list, depth + 1);
                }
            }
        } else {
            // Only the last group reaches here, and its options are appended below instead of
            // through another recursion level.
            this.addToGroups(matrix, parameterList, depth);
        }

    }

    private List<ParameterSet> createSingleCandidate() throws Exception {
        ArrayList candidateParameterSet = new ArrayList();
        ParameterSet parameters = new ParameterSet(this.constructor);
        if(this.hasAllParameters()) {
            candidateParameterSet.add(parameters);
        }

        return candidateParameterSet;
    }

    private List<ParameterSet> createCandidates(ParameterMatrix matrix) throws Exception {
        ArrayList candidateParameterSet = new ArrayList();
        // Every column has the same length, one entry per combination, so the first column's size
        // is the number of rows.
        int groupDepth = matrix.firstGroupSize();
        int groupCount = matrix.groupCount();

        for(int i = 0; i < groupDepth; ++i) {
            ParameterSet parameters = new ParameterSet(this.constructor);

            for(int j = 0; j < groupCount; ++j) {
                ParameterData parameter = matrix.parameterAt(j, i);
                String key = parameter.getPath();
                // The check uses the key, while the error message reports the path.
                if(parameters.contains(parameter.getKey())) {
                    throw new ConstructorException("Parameter \'%s\' is a duplicate in %s", key, this.constructor);
                }

                parameters.add(parameter);
            }

            candidateParameterSet.add(parameters);
        }

        return candidateParameterSet;
    }

    private void addToGroups(ParameterMatrix matrix, ParameterGroup parameterList, int depth) {
        int parameterCount = parameterList.size();
        ParameterGroup group = this.parameterGroups.get(depth);
        int groupSize = group.size();

        // For each option of the last group, the whole prefix is copied into columns 0..n-1 and
        // the option goes into column depth, which keeps all columns the same length.
        for(int i = 0; i < groupSize; ++i) {
            for(int j = 0; j < parameterCount; ++j) {
                ParameterGroup rootParameters = matrix.get(j);
                rootParameters.add(parameterList.get(j));
            }

            ParameterGroup depthParameters = matrix.get(depth);
            depthParameters.add(group.get(i));
        }

    }

    /**
     * Compares the declared parameter count with the number of groups, including any empty ones
     * created by gaps.
     */
    public boolean hasAllParameters() {
        Class[] args = this.constructor.getParameterTypes();
        int count = this.parameterGroups.groupCount();
        return args.length == count;
    }

    private void expandFrom(ParameterMatrix matrix, int start) {
        ParameterGroup parameters = new ParameterGroup();
        this.expandCombinations(matrix, parameters, start);
    }

    public List<ParameterSet> build() throws Exception {
        // A fresh matrix on each call, so repeated builds do not stack up rows.
        ParameterMatrix cache = new ParameterMatrix();
        return this.combineParameters(cache);
    }

    public void addParameter(ParameterData parameter, int index) {
        this.parameterGroups.addToGroup(parameter, index);
    }

    private static class ParameterGroup extends ArrayList<ParameterData> {
        public ParameterGroup() {
        }

        public ParameterGroup(ParameterGroup list) {
            super(list);
        }
    }

    private static class ParameterMatrix extends ArrayList<ParameterGroup> {
        public ParameterMatrix() {
        }

        private int groupCount() {
            return this.size();
        }

        private int firstGroupSize() {
            int groupCount = this.groupCount();
            if(groupCount > 0) {
                ParameterGroup rootParameters = this.get(0);
                return rootParameters.size();
            } else {
                return 0;
            }
        }

        // Grows the matrix with empty groups up to the requested index.
        @Override
        public ParameterGroup get(int index) {
            for(int need = this.size(); need <= index; ++need) {
                ParameterGroup builder = new ParameterGroup();
                this.add(builder);
            }

            return (ParameterGroup)super.get(index);
        }

        public void addToGroup(ParameterData parameter, int index) {
            AbstractCollection group = this.get(index);
            if(group != null) {
                group.add(parameter);
            }

        }

        /**
         * Column is the parameter position and index is the combination row.
         */
        public ParameterData parameterAt(int groupNumber, int index) {
            ParameterGroup group = this.get(groupNumber);
            return group.get(index);
        }
    }
}

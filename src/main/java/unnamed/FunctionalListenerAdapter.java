/*
 * Adapts a CategoryHandler to CategoryListener: wrap creates the adapter, and each delivered
 * category is forwarded unchanged to the handler's handleCategory.
 */
package unnamed;

final class FunctionalListenerAdapter implements CategoryListener {

    private final CategoryHandler owner;

    public static CategoryListener wrap(CategoryHandler fnc) {
        return new FunctionalListenerAdapter(fnc);
    }

    private FunctionalListenerAdapter(CategoryHandler fnc) {
        this.owner = fnc;
    }

    @Override
    public void deliver(String category) {
        owner.handleCategory(category);
    }
}

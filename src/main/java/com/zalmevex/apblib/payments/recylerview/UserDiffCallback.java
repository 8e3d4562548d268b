/*
 * Tells a list diff which User entries are the same element and whether a matched element's
 * visible content changed, reading the old and new lists held by BaseDiffCallback.
 */
package com.zalmevex.apblib.payments.recylerview;

import com.zalmevex.apblib.payments.genrerics.BaseDiffCallback;

import java.util.List;

public class UserDiffCallback extends BaseDiffCallback<User> {


    public UserDiffCallback(List<User> oldList, List<User> newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity rests on the id alone, so a user whose name changed but whose id did not is
        // still treated as the same item.
        return getOldItems().get(oldPosition).getId() == getNewItems().get(newPosition).getId();
    }


    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        final User oldUser = getOldItems().get(oldPosition);
        final User newUser = getNewItems().get(newPosition);

        // Only name and age count as content, so changes to other User fields do not mark a row as
        // changed.
        return oldUser.getName().equals(newUser.getName())
                && oldUser.getAge() == newUser.getAge();
    }

}
